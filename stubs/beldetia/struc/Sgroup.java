/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.struc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A group of atoms of a molecule. */
public class Sgroup {

    private final transient List<MolAtom> atoms;

    public Sgroup(Collection<MolAtom> atoms) {
        this.atoms = new ArrayList<MolAtom>(atoms);
    }

    public List<MolAtom> getAtoms() {
        return atoms;
    }
}
