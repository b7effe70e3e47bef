/*
 * Holds the integer codes of the Accord object tree. AccordObjectTypes lists node types, and most
 * other nested classes list the property keys of one object kind, tagged with a package-private
 * OBJ_TYPE. getConstantName and getTypeName map codes back to field names by reflection. They rely
 * on the nested classes being public and OBJ_TYPE being non-public, since getFields returns only
 * public fields.
 */
package beldetia.marvin.io.formats.accord;

import java.lang.reflect.Field;

/**
 * Class contains every object and object property type.
 */
public class AccordConstants {

    /**
     * Searches each public nested class whose OBJ_TYPE equals type, plus CXNConstants for any
     * type, and returns the first public int field equal to constant. For example,
     * getConstantName(10304, 2) gives STEREO from BondTypes, and getConstantName(10314, 1) gives
     * ID, because the package-private LABEL is never compared.
     */
    public static String getConstantName(int type, int constant) {
        Class<?>[] classes = AccordConstants.class.getClasses();
        for (Class<?> c : classes) {
            try {
                // Classes without their own OBJ_TYPE, such as AtomCoordinates and IdentityTypes,
                // throw here and are skipped by the catch below.
                Field ot = c.getDeclaredField("OBJ_TYPE");
                int ctype = ot.getInt(null);
                if ((ctype != type) && (ctype != AccordObjectTypes.CXN_CONSTANTS)) {
                    continue;
                }
                // For identity subclasses this includes the public ID and PARENTS inherited from
                // IdentityTypes.
                Field[] fields = c.getFields();
                for (Field f : fields) {
                    int val = f.getInt(null);
                    if (val == constant) {
                        return f.getName();
                    }
                }

            } catch (Exception e) {
                // No field
            }
        }
        // Unknown codes produce a message containing the number instead of null.
        return "Unkown property: " + constant;
    }

    /**
     * Returns the public AccordObjectTypes field whose value equals type, so 10319 gives ATOM.
     * OBJ_TYPE and CXN_CONSTANTS are package-private, so they are never reported.
     */
    public static String getTypeName(int type) {
        Class<?> c = AccordObjectTypes.class;
        try {
            Field[] fields = c.getFields();
            for (Field f : fields) {
                int val = f.getInt(null);
                if (val == type) {
                    return f.getName();
                }
            }
        } catch (Exception e) {
            // No field
        }
        return "Unkown object, " + type;
    }

    public static class AccordObjectTypes {

        /**
         * -1 means getConstantName searches this class only when asked for type -1.
         */
        static final int OBJ_TYPE = -1;
        /**
         * Equals CXNConstants.OBJ_TYPE; getConstantName compares against it so that CXNConstants
         * is searched for every type.
         */
        static final int CXN_CONSTANTS = 2147483646;

        public static final int ACCOBJ = 0;
        public static final int CHEMISTRY = 1;
        public static final int VERSION = 101;
        public static final int INFORMATION = 102;
        public static final int OPTIONS = 10201;
        public static final int OBJECT_COUNTS = 10202;

        public static final int OBJECTS = 103;
        public static final int MOLECULE = 10307;
        public static final int STEREO_CENTER = 10310;
        public static final int STEREO_GROUP = 10320;

        // supports getting the identity

        public static final int ATOM_IDENTITY = 1032150;
        public static final int BOND_IDENTITY = 1030650;
        public static final int HYDROGREN_BOND_IDENTITY = 1030750;
        public static final int MOLECULE_IDENTITY = 1030950;
        public static final int RING_IDENTITY = 1030850;
        public static final int STEREO_CENTER_IDENTITY = 1031250;
        public static final int STEREO_GROUP_IDENTITY = 1032250;

        // Objects:

        public static final int ATOM = 10319;
        public static final int BOND = 10304;
        public static final int HYDROGEN_BOND = 10305;
        public static final int COORDINATES = 1031917;
        public static final int RING = 10306;
        public static final int SUPERATOM = 10314;
        public static final int SUPERATOM_IDENTITY = 1031650;
        public static final int R_ATOM = 10303;
        public static final int R_ATOM_IDENTITY = 1030550;
        public static final int R_ATOM_COORDINATES = 1030317;
        public static final int STAR_ATOM = 10323;
        public static final int STAR_ATOM_IDENTITY = 1032550;
        public static final int STAR_ATOM_COORDINATES = 1032317;
    }

    public static class InformationTypes {

        static final int OBJ_TYPE = 102;
        public static final int NAME = 5;
    }

    public static class VersionTypes {

        static final int OBJ_TYPE = 101;
        public static final int MAJOR = 1;
        public static final int MINOR = 2;
    }

    public static class MoleculeTypes {

        static final int OBJ_TYPE = 10307;
        public static final int NAME = 1;
    }

    public static class ObjectCountsTypes {

        static final int OBJ_TYPE = 10202;
        public static final int ATOMS = 1;
        public static final int BONDS = 2;
        public static final int RINGS = 3;
        public static final int MOLECULES = 4;
        public static final int STEREOCENTRE = 13;
        public static final int STEREOGROUP = 14;

    }

    public static class AtomTypes {

        /// Atom identity type is 1032150!!!
        static final int OBJ_TYPE = 10319;
        public static final int CHARGE = 1;
        public static final int RADICAL = 2;
        /**
         * Not dispatched by AccordAtomParser.parse; parseRadical reads it directly when a RADICAL
         * property is present.
         */
        public static final int SPIN = 3;
        public static final int MASS = 4;
        public static final int SYMBOL = 7;
        public static final int COORDINATES = 17;
    }

    /**
     * Keys inside a coordinates child. The class has no OBJ_TYPE, so getConstantName never reports
     * these names.
     */
    public static class AtomCoordinates {

        public static final int XCOORD = 1;
        public static final int YCOORD = 2;
        public static final int ZCOORD = 3;
    }

    public static class BondTypes {

        static final int OBJ_TYPE = 10304;
        public static final int TYPE = 1;
        public static final int STEREO = 2;
        public static final int CONFIGURATION = 3;
        /**
         * AccordBondParser decodes TYPE, STEREO and DOUBLE_BOND_STEREO and ignores CONFIGURATION.
         */
        public static final int DOUBLE_BOND_STEREO = 5;
    }

    public static class HydrogenBondTypes {
        ///TODO collect info for this

        static final int OBJ_TYPE = 10305;
    }

    public static class RingTypes {
        ///TODO collect info for this

        static final int OBJ_TYPE = 10306;
        public static final int SIMPLERING = 1;
        public static final int AROMATIC = 3;
    }

    public static class CoordinatesTypes {

        static final int OBJ_TYPE = 1031917;
        public static final int X = 1;
        public static final int Y = 2;
    }

    public static class StereoCenterTypes {

        static final int OBJ_TYPE = 10310;
        public static final int VERTICLES = 1;
        public static final int GEOMETRY = 2;
        public static final int CENTER = 3;

    }

    public static class StereoGroupTypes {

        static final int OBJ_TYPE = 10320;
        public static final int CLASS = 1;
    }

    /**
     * Has no OBJ_TYPE of its own; its public ID and PARENTS are read through each subclass, for
     * example AtomIdentityTypes.ID by the atom parser.
     */
    public static class IdentityTypes {

        public static final int ID = 1;
        public static final int PARENTS = 2;
    }

    public static class AtomIdentityTypes extends IdentityTypes {

        static final int OBJ_TYPE = 1032150;
    }

    public static class BondIdentityTypes extends IdentityTypes {
        //same  for every donotation

        static final int OBJ_TYPE = 1030650;
    }

    public static class HydrogenBondIdentityTypes extends IdentityTypes {
        //same  for every donotation

        static final int OBJ_TYPE = 1030750;
    }

    public static class RingIdentityTypes extends IdentityTypes {
        //same  for every donotation

        static final int OBJ_TYPE = 1030850;
    }

    public static class MoleculeIdentityTypes extends IdentityTypes {
        //same  for every donotation

        static final int OBJ_TYPE = 1030950;
    }

    public static class StereoCenterIdentityTypes extends IdentityTypes {
        // no parents

        static final int OBJ_TYPE = 1031250;
    }

    public static class StereoGroupIdentityTypes extends IdentityTypes {
        // no parents

        static final int OBJ_TYPE = 1032250;
    }

    public static class SuperatomProperties {

        static final int OBJ_TYPE = 10314;
        /**
         * Package-private, so neither reflective lookup ever returns it.
         */
        static final int LABEL = 1;
    }

    public static class SuperatomIdentityTypes extends IdentityTypes {
        //same  for every donotation

        static final int OBJ_TYPE = 10314;
    }

    public static class RAtomIdentityTypes extends IdentityTypes {
        //same  for every donotation

        static final int OBJ_TYPE = 10303;
    }

    /**
     * Searched by getConstantName whatever type is passed, so these codes resolve under any object
     * type.
     */
    public static class CXNConstants {

        static final int OBJ_TYPE = 2147483646;

        public static final int COLUMN = 1000000;
        public static final int ROW = 1000001;
        public static final int SHEET = 1000002;

        public static final int PICTURE = 1000003;
        public static final int LENGTH = 1000004;
    }

}
