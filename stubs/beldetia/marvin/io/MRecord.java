/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.marvin.io;

public class MRecord {

    private final transient String molString;
    private final transient String format;
    private final transient String encoding;

    public MRecord(String molString, String format, String encoding) {
        this.molString = molString;
        this.format = format;
        this.encoding = encoding;
    }

    public String getMolString() {
        return molString;
    }

    public String getFormat() {
        return format;
    }

    public String getEncoding() {
        return encoding;
    }
}
