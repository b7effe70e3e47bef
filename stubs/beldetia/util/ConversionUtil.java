/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.util;

public class ConversionUtil {

    /** Joins little-endian bytes into a signed int of their width. */
    public static int joinToInt(byte[] bytes) {
        return joinToInt(bytes, 0, bytes.length);
    }

    /** Joins the little-endian bytes from 'from' to 'to' (exclusive) into a signed int of that width. */
    public static int joinToInt(byte[] bytes, int from, int to) {
        int value = bytes[to - 1];
        for (int i = to - 2; i >= from; i--) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }
}
