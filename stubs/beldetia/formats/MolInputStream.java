/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.formats;

import java.io.FilterInputStream;
import java.io.InputStream;

public class MolInputStream extends FilterInputStream {

    public MolInputStream(InputStream in, String format, String encoding, String fname) {
        super(in);
    }
}
