/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.struc;

public interface AtomProperty {

    enum Radical {
        NO_RADICAL, MONOVALENT, DIVALENT_SINGLET, DIVALENT_TRIPLET, TRIVALENT_DOUBLET, TRIVALENT_QUARTET
    }
}
