/*
 * Builds one bond from an Accord bond node. parse collects the bond type, wedge stereo and
 * double-bond stereo codes from the node's properties. createBuilder then reads the identity
 * child, finds both end atoms in the shared atoms map and records them in bondsToAtoms under the
 * bond id. It also creates a BondBuilder whose atom order follows the wedge direction, and add on
 * that builder yields the bond reference.
 */
package beldetia.marvin.io.formats.accord;

import beldetia.common.util.Pair;
import beldetia.core.builders.BondBuilder;
import beldetia.core.builders.MoleculeBuilder;
import beldetia.struc.BondPropertyType;
import beldetia.struc.BondType;
import beldetia.struc.StereoType;
import beldetia.util.ConversionUtil;

import java.util.Iterator;
import java.util.Map;

public class AccordBondParser<A, B> {

    /**
     * Bond-order codes from the file. Inside this class the unqualified name BondTypes means this
     * private class, not AccordConstants.BondTypes.
     */
    private static class BondTypes {

        private static final int SINGLE = 1;
        private static final int DOUBLE = 2;
        private static final int TRIPLE = 3;
    }

    /**
     * Wedge codes; the two FROM_ATOM2 codes make createBuilder swap the end atoms.
     */
    private static class StereoTypes {

        private static final int UP_FROM_ATOM1 = 1;
        private static final int DOWN_FROM_ATOM1 = 2;
        private static final int WIGGLY_FROM_ATOM1 = 3;
        private static final int UP_FROM_ATOM2 = 6;
        private static final int DOWN_FROM_ATOM2 = 7;
    }

    private static class DoubleBondStereoTypes {

        private static final int CIS_OR_TRANS = 3;
    }
    private final transient AccordTreeNode bondNode;
    /**
     * Assigned in createBuilder and used by setStereo and parse afterwards, so createBuilder must
     * run before either touches it.
     */
    private transient BondBuilder<B> builder;
    private final transient MoleculeBuilder<A, B> creator;
    private final transient Map<Integer, A> atoms;
    private final transient Map<Integer, Pair<A, A>> bondsToAtoms;

    public AccordBondParser(
            AccordTreeNode bondNode,
            MoleculeBuilder<A, B> creator,
            Map<Integer, A> atoms,
            Map<Integer, Pair<A, A>> bondsToAtoms) {
        this.bondNode = bondNode;
        this.creator = creator;
        this.atoms = atoms;
        this.bondsToAtoms = bondsToAtoms;
    }

    public B parse() {
        BondType bondType = null;
        // -1 marks an absent property: it matches no case in setStereo and differs from
        // CIS_OR_TRANS, so nothing is set for it.
        int stereo = -1;
        int dbStereo = -1;
        Iterator<Map.Entry<Integer, byte[]>> propertyIterator = bondNode.getPropertyIterator();
        while (propertyIterator.hasNext()) {
            Map.Entry<Integer, byte[]> entry = propertyIterator.next();
            switch (entry.getKey()) {
                case AccordConstants.BondTypes.TYPE:
                    bondType = parseType(entry.getValue());
                    break;
                case AccordConstants.BondTypes.STEREO:
                    stereo = ConversionUtil.joinToInt(entry.getValue());
                    break;
                case AccordConstants.BondTypes.DOUBLE_BOND_STEREO:
                    dbStereo = ConversionUtil.joinToInt(entry.getValue());
                    break;
                default:
                    break;
            }
        }
        createBuilder(bondType, stereo, dbStereo);
        return builder.add();
    }

    private void createBuilder(BondType bondType, int stereo, int dbStereo) {
        // Child 0 is taken as the identity node; its PARENTS property holds both atom ids.
        AccordTreeNode identity = bondNode.getChild(0); /// only one in every bond
        int bondId = ConversionUtil.joinToInt(identity.getProperty(AccordConstants.BondIdentityTypes.ID));
        byte[] parents = identity.getProperty(AccordConstants.BondIdentityTypes.PARENTS);
        int atomId1 = ConversionUtil.joinToInt(parents, 0, 2);
        int atomId2 = ConversionUtil.joinToInt(parents, 2, 4);
        // The ids must already be in atoms, so atom nodes have to be parsed before this bond; an
        // unknown id yields a null atom from the map.
        A atom1 = atoms.get(atomId1);
        A atom2 = atoms.get(atomId2);
        // Stored in file order, even when the builder below is given the atoms swapped.
        bondsToAtoms.put(bondId, new Pair<A, A>(atom1, atom2));
        // A wedge drawn from atom 2 becomes one drawn from the builder's first atom. For example,
        // stereo 7 creates the builder with atom2 first, and setStereo then sets DOWN.
        if (stereo != StereoTypes.UP_FROM_ATOM2 && stereo != StereoTypes.DOWN_FROM_ATOM2) {
            builder = creator.createBondBuilder(atom1, atom2);
        } else {
            builder = creator.createBondBuilder(atom2, atom1);
        }
        // Without a TYPE property no setType call is made.
        if (bondType != null) {
            builder.setType(bondType);
        }
        setStereo(stereo);
        if (dbStereo == DoubleBondStereoTypes.CIS_OR_TRANS) {
            builder.setDoubleBondStereo(BondPropertyType.DoubleBondStereo.CIS_OR_TRANS);
        }
    }

    private void setStereo(int stereo) {
        switch (stereo) {
            case StereoTypes.UP_FROM_ATOM1:
            case StereoTypes.UP_FROM_ATOM2:
                builder.setStereo(StereoType.UP);
                break;
            case StereoTypes.DOWN_FROM_ATOM1:
            case StereoTypes.DOWN_FROM_ATOM2:
                builder.setStereo(StereoType.DOWN);
                break;
            case StereoTypes.WIGGLY_FROM_ATOM1:
                builder.setStereo(StereoType.WIGGLY);
                break;
            // Any other code, such as 4, 5 or the absent value -1, leaves stereo unset.
            default:
            // other stereo types can be set here
        }
    }

    private BondType parseType(byte[] values) {
        int bondTypeNumber = ConversionUtil.joinToInt(values);
        return convertBondNumberToBondType(bondTypeNumber);
    }

    private BondType convertBondNumberToBondType(int integerBondType) {
        BondType bondType;
        switch (integerBondType) {
            case BondTypes.SINGLE:
                bondType = BondType.SINGLE;
                break;
            case BondTypes.DOUBLE:
                bondType = BondType.DOUBLE;
                break;
            case BondTypes.TRIPLE:
                bondType = BondType.TRIPLE;
                break;
            // Any unlisted code, for example 4, is imported as SINGLE.
            default:
                bondType = BondType.SINGLE;
                //Other bond types can be defined
                break;
        }
        return bondType;
    }
}
