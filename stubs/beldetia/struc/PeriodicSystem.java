/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.struc;

import org.openscience.cdk.config.Elements;

public class PeriodicSystem {

    /** The atomic number of an element symbol, 0 where there is no such element. */
    public static int findAtomicNumber(String symbol) {
        return Elements.ofString(symbol).number();
    }
}
