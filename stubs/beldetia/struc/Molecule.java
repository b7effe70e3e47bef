/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.struc;

import beldetia.struc.sgroup.SuperatomSgroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Molecule {

    private final transient List<MolAtom> atoms = new ArrayList<MolAtom>();
    private final transient List<MolBond> bonds = new ArrayList<MolBond>();
    private final transient List<Sgroup> sgroups = new ArrayList<Sgroup>();
    private String name;
    private String inputFormat;

    public void add(MolAtom atom) {
        atoms.add(atom);
    }

    public void add(MolBond bond) {
        bonds.add(bond);
    }

    public void addSgroup(Sgroup sgroup) {
        sgroups.add(sgroup);
    }

    public MolAtom[] getAtomArray() {
        return atoms.toArray(new MolAtom[0]);
    }

    public MolBond[] getBondArray() {
        return bonds.toArray(new MolBond[0]);
    }

    public int getBondCount() {
        return bonds.size();
    }

    public Sgroup[] getSgroupArray() {
        return sgroups.toArray(new Sgroup[0]);
    }

    /** Adds the other molecule's atoms, bonds and sgroups to this one. */
    public void fuse(Molecule other) {
        atoms.addAll(other.atoms);
        bonds.addAll(other.bonds);
        sgroups.addAll(other.sgroups);
    }

    public void transform(CTransform3D transform) {
        for (MolAtom atom : atoms) {
            atom.setXY(atom.getX() * transform.getScale(), atom.getY() * transform.getScale());
        }
    }

    /** Replaces the atoms of each superatom sgroup that is not contracted yet by its superatom. */
    public void contractSgroups() {
        for (Sgroup sgroup : sgroups) {
            if (sgroup instanceof SuperatomSgroup && !atoms.contains(((SuperatomSgroup) sgroup).getSuperAtom())) {
                contract((SuperatomSgroup) sgroup);
            }
        }
    }

    private void contract(SuperatomSgroup sgroup) {
        MolAtom superAtom = sgroup.getSuperAtom();
        List<MolAtom> members = sgroup.getAtoms();
        MolAtom attachment = members.get(0);
        for (Iterator<MolBond> it = bonds.iterator(); it.hasNext();) {
            MolBond bond = it.next();
            boolean first = members.contains(bond.getAtom1());
            boolean second = members.contains(bond.getAtom2());
            if (first && second) {
                it.remove();
            } else if (first || second) {
                attachment = first ? bond.getAtom1() : bond.getAtom2();
                bond.replaceAtom(attachment, superAtom);
            }
        }
        superAtom.setXY(attachment.getX(), attachment.getY());
        atoms.add(atoms.indexOf(attachment), superAtom);
        atoms.removeAll(members);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInputFormat() {
        return inputFormat;
    }

    public void setInputFormat(String inputFormat) {
        this.inputFormat = inputFormat;
    }
}
