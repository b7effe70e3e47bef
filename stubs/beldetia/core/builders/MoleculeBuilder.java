/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.core.builders;

import java.util.Collection;

public interface MoleculeBuilder<A, B> {

    AtomBuilder<A> createAtomBuilder();

    BondBuilder<B> createBondBuilder(A atom1, A atom2);

    void setName(String name);

    void addSuperatom(String label, Collection<A> atoms);

    Object construct();
}
