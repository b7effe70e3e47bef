/*
 * Builds one atom from an Accord tree node. parse first routes the node's own charge, radical,
 * symbol and mass properties into an AtomBuilder taken from the shared MoleculeBuilder. It then
 * scans the node's children for coordinates and an identity id, and finally calls add to obtain
 * the atom reference. The identity id is kept in atomId so the caller can key the returned atom by
 * it.
 */
package beldetia.marvin.io.formats.accord;

import beldetia.core.builders.AtomBuilder;
import beldetia.core.builders.MoleculeBuilder;
import beldetia.struc.AtomProperty;
import beldetia.struc.AtomPropertyType;
import beldetia.struc.PeriodicSystem;
import beldetia.util.ConversionUtil;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class AccordAtomParser<A, B> {

    private final transient AccordTreeNode atomNode;
    private final transient AtomBuilder<A> atomBuilder;
    /**
     * Stays -1 when no identity child is read, so atoms without one are all reported with id -1.
     */
    private int atomId = -1;

    public AccordAtomParser(
            AccordTreeNode atomNode,
            MoleculeBuilder<A, B> creator) {
        this.atomNode = atomNode;
        this.atomBuilder = creator.createAtomBuilder();
    }

    public A parse() {
        Iterator<Map.Entry<Integer, byte[]>> iterator = atomNode.getPropertyIterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, byte[]> property = iterator.next();
            // Keys other than these four, including SPIN, are skipped here; parseRadical reads
            // SPIN directly from the node.
            switch (property.getKey()) {
                case AccordConstants.AtomTypes.CHARGE:
                    parseCharge(property.getValue());
                    break;
                case AccordConstants.AtomTypes.RADICAL:
                    parseRadical(property.getValue());
                    break;
                case AccordConstants.AtomTypes.SYMBOL:
                    parseSymbol(property.getValue());
                    break;
                case AccordConstants.AtomTypes.MASS:
                    parseIsotope(property.getValue());
                    break;
                default:
                    // Only formal charge, radical, symbol and isotope property is parsed at the moment
                    break;
            }
        }
        // Children are read after the properties, and add comes last so every setter call has
        // already been made when the atom is produced.
        parseAtomProperties();
        return atomBuilder.add();
    }

    private void parseAtomProperties() {
        // Only the first coordinates child is used: the break below leaves this loop, so an
        // identity child listed after it is never read and atomId keeps its value.
        for (AccordTreeNode atomChild : atomNode.getChildren()) {
            if (atomChild.getType() == AccordConstants.AccordObjectTypes.COORDINATES
                    || atomChild.getType() == AccordConstants.AccordObjectTypes.R_ATOM_COORDINATES
                    || atomChild.getType() == AccordConstants.AccordObjectTypes.STAR_ATOM_COORDINATES) {
                // A missing X or Y property leaves that coordinate at 0.0.
                double xCoord = 0.0;
                double yCoord = 0.0;
                Iterator<Map.Entry<Integer, byte[]>> iterator = atomChild.getPropertyIterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, byte[]> property = iterator.next();
                    switch (property.getKey()) {
                        case AccordConstants.AtomCoordinates.XCOORD:
                            // The joined int is reinterpreted as float bits, then widened to
                            // double.
                            xCoord = Float.intBitsToFloat(ConversionUtil.joinToInt(property.getValue()));
                            break;
                        case AccordConstants.AtomCoordinates.YCOORD:
                            // Y is negated, so a stored 2.5 becomes -2.5; the Z property falls
                            // into the default branch and is dropped.
                            yCoord = -Float.intBitsToFloat(ConversionUtil.joinToInt(property.getValue()));
                            break;
                        default:
                            //We get z coordinate too. At the moment we do not store it.
                            break;
                    }
                }
                atomBuilder.setCoordinates(xCoord, yCoord);
                break;
            }
            if (atomChild.getType() == AccordConstants.AccordObjectTypes.ATOM_IDENTITY
                    || atomChild.getType() == AccordConstants.AccordObjectTypes.R_ATOM_IDENTITY
                    || atomChild.getType() == AccordConstants.AccordObjectTypes.STAR_ATOM_IDENTITY) {
                byte[] property = atomChild.getProperty(AccordConstants.AtomIdentityTypes.ID);
                atomId = ConversionUtil.joinToInt(property);
            }

        }
    }

    private void parseRadical(byte[] value) {
        int radicalCount = ConversionUtil.joinToInt(value);
        // Spin is looked up on the atom node itself, so it is found whether it comes before or
        // after the radical property.
        int spin = ConversionUtil.joinToInt(atomNode.getProperty(AccordConstants.AtomTypes.SPIN));
        AtomProperty.Radical radical = createRadical(radicalCount, spin);
        atomBuilder.setRadical(radical);
    }

    private void parseIsotope(byte[] value) {
        int massNo = ConversionUtil.joinToInt(value);
        atomBuilder.setIsotope(massNo);
    }

    private void parseCharge(byte[] value) {
        int charge = ConversionUtil.joinToInt(value);
        atomBuilder.setCharge(charge);
    }

    private void parseSymbol(byte[] value) {
        // Decoded with the platform default charset.
        String symbol = new String(value);
        if (atomNode.getType() == AccordConstants.AccordObjectTypes.R_ATOM) {
            atomBuilder.setQueryAtom(AtomPropertyType.QueryAtom.R);
            // The first character is dropped: R12 yields 12 and sets R-group id 12, while a bare R
            // leaves an empty string and no id. The symbol must be at least one character long, or
            // substring throws.
            String number = symbol.substring(1);
            // The length check is needed because commons-lang isNumeric returns true for an empty
            // string.
            if (number.length() > 0 && StringUtils.isNumeric(number)) {
                atomBuilder.setRgroupId(Integer.parseInt(number));
            }
        } else if (atomNode.getType() == AccordConstants.AccordObjectTypes.STAR_ATOM) {
            atomBuilder.setQueryAtom(AtomPropertyType.QueryAtom.STAR);
        } else {
            int atNo = PeriodicSystem.findAtomicNumber(symbol);
            atomBuilder.setAtomicNumber(atNo);
        }
    }

    /**
     * A count of 1 gives MONOVALENT whatever the spin; counts 2 and 3 also need a matching spin.
     * For example, count 2 with spin 3 gives DIVALENT_TRIPLET, while count 2 with spin 2, or any
     * other count, falls back to NO_RADICAL.
     */
    private AtomProperty.Radical createRadical(int radicalCount, int spin) {
        AtomProperty.Radical radical = AtomProperty.Radical.NO_RADICAL;
        if (radicalCount == 1) {
            radical = AtomProperty.Radical.MONOVALENT;
        } else if (radicalCount == 2 && spin == 1) {
            radical = AtomProperty.Radical.DIVALENT_SINGLET;
        } else if (radicalCount == 2 && spin == 3) {
            radical = AtomProperty.Radical.DIVALENT_TRIPLET;
        } else if (radicalCount == 3 && spin == 2) {
            radical = AtomProperty.Radical.TRIVALENT_DOUBLET;
        } else if (radicalCount == 3 && spin == 4) {
            radical = AtomProperty.Radical.TRIVALENT_QUARTET;
        }
        return radical;
    }

    /**
     * Meaningful only after parse has run.
     */
    public int getAtomId() {
        return atomId;
    }

}
