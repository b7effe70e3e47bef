/*
 * Builds an AccordTreeNode tree from tagged records after skipping the first six bytes. Segment
 * records recurse into child nodes; all other records become properties of the current node.
 */
package beldetia.marvin.io.formats.accord;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an Accord document into a tree. A segment becomes a child node whose
 * type is its parent's type times 100 plus its tag.
 */
public class AccordParser {

    public static AccordTreeNode read(InputStream is) throws IOException {
        DataInputStream dis = new DataInputStream(is);
        dis.skipBytes(6);
        AccordTreeNode root = new AccordTreeNode(AccordConstants.AccordObjectTypes.ACCOBJ);
        readSegment(dis, root);
        return root;
    }

    private static void readSegment(DataInputStream dis, AccordTreeNode node) throws IOException {
        int tag;
        while ((tag = dis.read()) != -1) {
            int dataType = dis.readByte() & 0xff;
            // The low six bits give the type code; code 1 marks a segment, whose length is its
            // byte size, while other codes are sized by AccordDumper.valueSize.
            int typeCode = dataType & 0x3f;
            int length = AccordDumper.readLength(dis, dataType);
            byte[] value = new byte[typeCode == 1 ? length : AccordDumper.valueSize(typeCode, length)];
            dis.readFully(value);
            if (typeCode == 1) {
                // Under a node of type 3, a segment with tag 7 becomes a child of type 307.
                AccordTreeNode child = new AccordTreeNode(node.getType() * 100 + tag);
                // Its own byte stream makes the nested loop stop at the segment's end, not the
                // file's.
                readSegment(new DataInputStream(new ByteArrayInputStream(value)), child);
                node.addChild(child);
            } else {
                node.addProperty(tag, value);
            }
        }
    }
}
