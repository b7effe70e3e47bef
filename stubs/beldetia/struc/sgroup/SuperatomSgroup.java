/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.struc.sgroup;

import beldetia.struc.MolAtom;
import beldetia.struc.Sgroup;

import java.util.Collection;

/** An abbreviated group: its superatom bears the label, and stands for the atoms once contracted. */
public class SuperatomSgroup extends Sgroup {

    private final transient MolAtom superAtom = new MolAtom();

    public SuperatomSgroup(String label, Collection<MolAtom> atoms) {
        super(atoms);
        superAtom.setLabel(label);
        superAtom.setLeftName(label);
        superAtom.setRightName(label);
    }

    public MolAtom getSuperAtom() {
        return superAtom;
    }
}
