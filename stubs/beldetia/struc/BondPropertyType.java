/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.struc;

public interface BondPropertyType {

    enum DoubleBondStereo {
        CIS_OR_TRANS
    }
}
