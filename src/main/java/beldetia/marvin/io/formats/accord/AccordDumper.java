/*
 * Prints an Accord byte stream as an indented tree on standard output. dump skips a 6-byte header,
 * and readSegment repeatedly reads a tag, a data-type byte, optional length bytes and a value,
 * recursing into nested segments with one more tab of indentation.
 */
package beldetia.marvin.io.formats.accord;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class AccordDumper {

    public static void dump(InputStream is) throws IOException {
        DataInputStream dis = new DataInputStream(is);
        dis.skipBytes(6);
        readSegment(dis, 0);
        dis.close();
    }

    private static void readSegment(DataInputStream dis, int level) throws IOException {
        try {
            while (true) {

                // The low six bits of the data-type byte are the type code; its top two bits say
                // how many length bytes follow.
                int tag = dis.readByte() & 0xff;
                int dataType = dis.readByte() & 0xff;
                int typeCode = dataType & 0x3f;
                int length = readLength(dis, dataType);

                // A string of level NUL characters, each replaced by a tab, indents the line by
                // level tabs.
                System.out.print(new String(new char[level]).replaceAll("\0", "\t"));
                // Type code 1 is a nested segment. Its bytes get their own stream, so the
                // EOFException that ends the recursion stops only that segment.
                if (typeCode == 1) {
                    System.out.println(String.format("%x %x %x", tag, dataType, length));
                    byte[] segment = new byte[length];
                    dis.read(segment);
                    readSegment(new DataInputStream(new ByteArrayInputStream(segment)), level + 1);
                } else {
                    byte[] value = new byte[valueSize(typeCode, length)];
                    dis.read(value);
                    System.out.println(String.format("%x %x %s", tag, dataType, Arrays.toString(value)));
                }
            }
        } catch (EOFException e) {
        }
    }

    static int readLength(DataInputStream dis, int dataType) throws IOException {
        // Length bytes are little-endian: data type 0x81 gives code 2, and the bytes 0x10, 0x02
        // give 0x10 + (0x02 << 8) = 528. Code 0 gives length 0.
        int lengthCode = (dataType & 0xc0) >> 6;

        int length = 0;
        for (int i = 0; i < lengthCode; i++) {
            int b = dis.readByte() & 0xff;
            b = b << (8 * i);
            length += b;
        }
        return length;
    }

    /**
     * Bytes per element are 0 for type 0, 2 for type 6, 4 for type 10 and 1 otherwise. Length 0
     * means one element, so type 10 reads 4 bytes with length 0 and 12 bytes with length 3.
     */
    static int valueSize(int typeCode, int length) {
        int size;
        switch (typeCode) {
            case 0:
                size = 0;
                break;
            case 6:
                size = 2;
                break;
            case 5:
            case 4:
            case 3:
            case 2:
                size = 1;
                break;
            case 10:
                size = 4;
                break;
            default:
                size = 1;
                break;
        }

        return length == 0 ? size : size * length;
    }
}
