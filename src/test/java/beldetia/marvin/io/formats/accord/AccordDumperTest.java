/*
 * Checks the printed dump of a document holding one atom.
 */
package beldetia.marvin.io.formats.accord;

import static beldetia.marvin.io.formats.accord.AccordRecords.document;
import static beldetia.marvin.io.formats.accord.AccordRecords.object;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class AccordDumperTest {

    @Test
    public void printsNestedSegmentsIndented() throws IOException {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // dump prints to System.out, so the output is captured here and restored in finally,
        // letting later tests print normally even after a failure.
        System.setOut(new PrintStream(printed, true));
        try {
            AccordDumper.dump(new ByteArrayInputStream(document(object(AccordConstants.AccordObjectTypes.ATOM, 5, new int[0]))));
        } finally {
            System.setOut(out);
        }
        // Each record is one line, indented by depth: tag, descriptor and length in hex, as 41 for
        // type code 1 with one length byte; the id record has no length byte and shows its value
        // bytes.
        assertEquals(Arrays.asList("1 41 d", "\t3 41 a", "\t\t13 41 7", "\t\t\tfa 41 4", "\t\t\t\t1 6 [5, 0]"),
                Arrays.asList(printed.toString().split("\\R")));
    }
}
