/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.struc;

/** A transformation of coordinates; only scaling is held. */
public class CTransform3D {

    private double scale = 1.0;

    public void setScale(double scale) {
        this.scale = scale;
    }

    public double getScale() {
        return scale;
    }
}
