/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.core.builders;

public interface StructureBuilderFactory<A, B> {

    MoleculeBuilder<A, B> createMoleculeBuilder();
}
