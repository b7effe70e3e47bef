/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.struc;

public enum StereoType {
    UP, DOWN, WIGGLY
}
