/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.common.util;

public class Pair<L, R> {

    private final transient L left;
    private final transient R right;

    public Pair(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public L getLeft() {
        return left;
    }

    public R getRight() {
        return right;
    }
}
