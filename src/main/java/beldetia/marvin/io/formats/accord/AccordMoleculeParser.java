/*
 * Copies the molecule node's NAME property, when present, into the builder; nothing else is read.
 */
package beldetia.marvin.io.formats.accord;

import beldetia.core.builders.MoleculeBuilder;

public class AccordMoleculeParser<A, B> {

    private final transient AccordTreeNode moleculeNode;
    private final transient MoleculeBuilder<A, B> builder;

    public AccordMoleculeParser(AccordTreeNode moleculeNode, MoleculeBuilder<A, B> builder) {
        this.moleculeNode = moleculeNode;
        this.builder = builder;
    }

    public void parse() {
        byte[] name = moleculeNode.getProperty(AccordConstants.MoleculeTypes.NAME);
        if (name != null) {
            // The bytes are decoded with the platform's default charset.
            builder.setName(new String(name));
        }
    }
}
