/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.struc;

/** An atom; a superatom bears the label of its group. */
public class MolAtom {

    private int atno;
    private int charge;
    private int massno;
    private AtomProperty.Radical radical = AtomProperty.Radical.NO_RADICAL;
    private AtomPropertyType.QueryAtom queryAtom;
    private int rgroup;
    private double x;
    private double y;
    private String label;
    private String leftName;
    private String rightName;

    public int getAtno() {
        return atno;
    }

    public void setAtno(int atno) {
        this.atno = atno;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public int getMassno() {
        return massno;
    }

    public void setMassno(int massno) {
        this.massno = massno;
    }

    public AtomProperty.Radical getRadical() {
        return radical;
    }

    public void setRadical(AtomProperty.Radical radical) {
        this.radical = radical;
    }

    public AtomPropertyType.QueryAtom getQueryAtom() {
        return queryAtom;
    }

    public void setQueryAtom(AtomPropertyType.QueryAtom queryAtom) {
        this.queryAtom = queryAtom;
    }

    public int getRgroup() {
        return rgroup;
    }

    public void setRgroup(int rgroup) {
        this.rgroup = rgroup;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setXY(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }
}
