/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.struc;

public class MolBond {

    private MolAtom atom1;
    private MolAtom atom2;
    private BondType type = BondType.SINGLE;
    private StereoType stereo;
    private BondPropertyType.DoubleBondStereo doubleBondStereo;

    public MolBond(MolAtom atom1, MolAtom atom2) {
        this.atom1 = atom1;
        this.atom2 = atom2;
    }

    public MolAtom getAtom1() {
        return atom1;
    }

    public MolAtom getAtom2() {
        return atom2;
    }

    /** Puts the atom 'to' at the end where 'from' stands. */
    public void replaceAtom(MolAtom from, MolAtom to) {
        if (atom1 == from) {
            atom1 = to;
        } else if (atom2 == from) {
            atom2 = to;
        }
    }

    public BondType getType() {
        return type;
    }

    public void setType(BondType type) {
        this.type = type;
    }

    public StereoType getStereo() {
        return stereo;
    }

    public void setStereo(StereoType stereo) {
        this.stereo = stereo;
    }

    public BondPropertyType.DoubleBondStereo getDoubleBondStereo() {
        return doubleBondStereo;
    }

    public void setDoubleBondStereo(BondPropertyType.DoubleBondStereo doubleBondStereo) {
        this.doubleBondStereo = doubleBondStereo;
    }

    /** The distance between the two atoms. */
    public double getLength() {
        return Math.hypot(atom2.getX() - atom1.getX(), atom2.getY() - atom1.getY());
    }
}
