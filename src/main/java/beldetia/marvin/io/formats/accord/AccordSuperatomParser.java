/*
 * Turns one superatom node into a superatom on the builder. It decodes the label and reads
 * two-byte parent ids from the node's first child. Each id is resolved first as a bond, which
 * yields both end atoms, or else as an atom. Both maps are keyed by document id.
 */
package beldetia.marvin.io.formats.accord;

import beldetia.common.util.Pair;
import beldetia.core.builders.MoleculeBuilder;
import beldetia.util.ConversionUtil;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class AccordSuperatomParser<A, B> {

    private final transient AccordTreeNode superatomNode;
    private final transient MoleculeBuilder<A, B> builder;
    private final transient Map<Integer, A> atoms;
    private final transient Map<Integer, Pair<A, A>> bondsToAtoms;

    public AccordSuperatomParser(
            AccordTreeNode superatomNode,
            MoleculeBuilder<A, B> builder,
            Map<Integer, A> atoms,
            Map<Integer, Pair<A, A>> bondsToAtoms) {
        this.superatomNode = superatomNode;
        this.builder = builder;
        this.atoms = atoms;
        this.bondsToAtoms = bondsToAtoms;
    }

    public void parse() {
        String label = new String(superatomNode.getProperty(AccordConstants.SuperatomProperties.LABEL));
        AccordTreeNode identity = superatomNode.getChild(0);
        byte[] parents = identity.getProperty(AccordConstants.SuperatomIdentityTypes.PARENTS);
        // A linked set drops atoms named twice and keeps the order they were first seen: parents
        // 2, 3, 7, with bond 7 joining atoms 2 and 4, give atoms 2, 3, 4.
        Set<A> groupAtoms = new LinkedHashSet<A>();
        for (int i = 0; i < parents.length; i += 2) {
            int parentId = ConversionUtil.joinToInt(parents, i, i + 2);
            Pair<A, A> bondAtoms = bondsToAtoms.get(parentId);
            if (bondAtoms != null) {
                groupAtoms.add(bondAtoms.getLeft());
                groupAtoms.add(bondAtoms.getRight());
            } else if (atoms.containsKey(parentId)) {
                groupAtoms.add(atoms.get(parentId));
            }
        }
        builder.addSuperatom(label, groupAtoms);
    }
}
