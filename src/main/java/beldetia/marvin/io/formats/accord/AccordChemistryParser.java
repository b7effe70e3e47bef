/*
 * Walks the children of one chemistry node and builds every atom, bond and superatom into the
 * shared MoleculeBuilder. Atom ids are mapped to atom references in atoms, and bond ids to their
 * end-atom pairs in bondsToAtoms. The bond and superatom parsers read these maps, so each atom
 * must be registered before any object that refers to it.
 */
package beldetia.marvin.io.formats.accord;

import beldetia.common.util.Pair;
import beldetia.core.builders.MoleculeBuilder;

import java.util.HashMap;
import java.util.Map;

public class AccordChemistryParser<A, B> {

    private final transient AccordTreeNode node;
    private final transient MoleculeBuilder<A, B> builder;
    /**
     * A repeated atom id replaces the earlier entry, and atoms without an identity child all share
     * key -1.
     */
    private transient Map<Integer, A> atoms = new HashMap<Integer, A>();
    private transient Map<Integer, Pair<A, A>> bondsToAtoms = new HashMap<Integer, Pair<A, A>>();

    public AccordChemistryParser(AccordTreeNode node, MoleculeBuilder<A, B> builder) {
        this.node = node;
        this.builder = builder;
    }

    public void parse() {
        for (AccordTreeNode child : node.getChildren()) {
            // Version and information children go to methods that do nothing; other child types
            // are skipped.
            switch (child.getType()) {
                case AccordConstants.AccordObjectTypes.VERSION:
                    parseVersion(child);
                    break;
                case AccordConstants.AccordObjectTypes.INFORMATION:
                    parseInformation(child);
                    break;
                case AccordConstants.AccordObjectTypes.OBJECTS:
                    parseObject(child);
                    break;
                default:
            }
        }
    }

    private void parseVersion(AccordTreeNode child) {
    }

    private void parseObject(AccordTreeNode objectsNode) {
        // First pass, in child order: a bond finds its atoms only if their atom nodes appear
        // earlier among these children.
        for (AccordTreeNode objectNode : objectsNode.getChildren()) {
            switch (objectNode.getType()) {
                case AccordConstants.AccordObjectTypes.ATOM:
                case AccordConstants.AccordObjectTypes.R_ATOM:
                case AccordConstants.AccordObjectTypes.STAR_ATOM:
                    parseAtom(objectNode);
                    break;
                case AccordConstants.AccordObjectTypes.BOND:
                case AccordConstants.AccordObjectTypes.HYDROGEN_BOND:
                    parseBond(objectNode);
                    break;
                case AccordConstants.AccordObjectTypes.MOLECULE:
                    parseMolecule(objectNode);
                    break;
                default:
                    break;
            }
        }

        // This second pass starts after every atom and bond of this node is in the maps, so a
        // superatom can refer to any of them regardless of position.
        for (AccordTreeNode objectNode : objectsNode.getChildren()) {
            switch (objectNode.getType()) {
                case AccordConstants.AccordObjectTypes.SUPERATOM:
                    parseSuperatom(objectNode);
                    break;
                default:
                    break;
            }
        }

    }

    private void parseSuperatom(AccordTreeNode superatomNode) {
        AccordSuperatomParser<A, B> superatomParser = new AccordSuperatomParser<A, B>(superatomNode, builder, atoms, bondsToAtoms);
        superatomParser.parse();
    }

    private void parseAtom(AccordTreeNode atomNode) {
        AccordAtomParser<A, B> atomParser = new AccordAtomParser<A, B>(atomNode, builder);
        A atomReference = atomParser.parse();
        int atomID = atomParser.getAtomId();
        atoms.put(atomID, atomReference);
    }

    private void parseBond(AccordTreeNode bondNode) {
        AccordBondParser<A, B> bondParser = new AccordBondParser<A, B>(bondNode, builder, atoms, bondsToAtoms);
        bondParser.parse();
    }

    private void parseMolecule(AccordTreeNode moleculeNode) {
        AccordMoleculeParser<A, B> moleculeParser = new AccordMoleculeParser<A, B>(moleculeNode, builder);
        moleculeParser.parse();
    }

    private void parseInformation(AccordTreeNode informationNode) {
    }
}
