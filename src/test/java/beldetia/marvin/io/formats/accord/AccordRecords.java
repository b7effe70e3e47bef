/*
 * Each builder returns finished bytes, so records nest by concatenation: a segment's length is the
 * byte count of what it wraps. object, atom and bond stack identity, extra records and coordinates
 * inside one segment, and read runs a fresh import module over the result.
 */
package beldetia.marvin.io.formats.accord;

import beldetia.formats.MolInputStream;
import beldetia.struc.Molecule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Writes the tests' documents, record by record, in the Accord document layout. */
final class AccordRecords {

    /**
     * Tag of every identity segment, written as one byte; the dumper prints it as fa.
     */
    private static final int IDENTITY_TAG = 250;

    static byte[] document(byte[]... objects) {
        // Six zero bytes come first, then the chemistry segment wrapping the objects segment; type
        // codes are reduced mod 100 so each fits a one-byte tag.
        return concat(new byte[6], segment(AccordConstants.AccordObjectTypes.CHEMISTRY,
                segment(AccordConstants.AccordObjectTypes.OBJECTS % 100, objects)));
    }

    static byte[] segment(int tag, byte[]... records) {
        return record(tag, 1, concat(records), -1);
    }

    static byte[] int8(int tag, int value) {
        // Length 0 means no length byte: tag, descriptor 2, then one value byte, with -1 stored as
        // 0xFF.
        return record(tag, 2, new byte[] {(byte) value}, 0);
    }

    static byte[] int16(int tag, int... values) {
        ByteBuffer buffer = littleEndian(2 * values.length);
        for (int value : values) {
            buffer.putShort((short) value);
        }
        // One value is written with no length byte; several give their count of shorts, not bytes,
        // so parents {2, 3, 7} take length 3 and six value bytes.
        return record(tag, 6, buffer.array(), values.length == 1 ? 0 : values.length);
    }

    static byte[] text(int tag, String text) {
        // Encoded with the platform's default charset; the length is the byte count.
        return record(tag, 3, text.getBytes(), -1);
    }

    /** An object of the given type: its identity, with its parents' ids, then its records. */
    static byte[] object(int type, int id, int[] parents, byte[]... records) {
        // PARENTS is left out when there are none, so the identity then holds only the ID record.
        byte[] identity = segment(IDENTITY_TAG, int16(AccordConstants.IdentityTypes.ID, id),
                parents.length == 0 ? new byte[0] : int16(AccordConstants.IdentityTypes.PARENTS, parents));
        return segment(type % 100, concat(identity, concat(records)));
    }

    static byte[] atom(int type, int id, String symbol, float x, float y, byte[]... records) {
        return object(type, id, new int[0], concat(records), text(AccordConstants.AtomTypes.SYMBOL, symbol),
                segment(AccordConstants.AtomTypes.COORDINATES,
                        float32(AccordConstants.AtomCoordinates.XCOORD, x),
                        float32(AccordConstants.AtomCoordinates.YCOORD, y)));
    }

    static byte[] bond(int id, int atom1, int atom2, byte[]... records) {
        return object(AccordConstants.AccordObjectTypes.BOND, id, new int[] {atom1, atom2}, records);
    }

    static Molecule read(byte[] document) throws IOException {
        AccordImportModule module = new AccordImportModule();
        module.initMolImport(new MolInputStream(new ByteArrayInputStream(document), "accord", null, null));
        Molecule mol = module.createMol();
        module.readMol(mol);
        return mol;
    }

    /** A record; a length of -1 stands for the value's byte count. */
    private static byte[] record(int tag, int typeCode, byte[] value, int length) {
        int count = length < 0 ? value.length : length;
        // Up to two little-endian length bytes, their number kept in the descriptor's top two
        // bits: 300 = 0x12C gives descriptor typeCode | 0x80, then 0x2C, 0x01.
        int lengthBytes = count == 0 ? 0 : count < 0x100 ? 1 : 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        out.write(typeCode | lengthBytes << 6);
        for (int i = 0; i < lengthBytes; i++) {
            out.write(count >> (8 * i));
        }
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    private static byte[] float32(int tag, float value) {
        // Type code 10, no length byte, four little-endian float bytes.
        return record(tag, 10, littleEndian(4).putFloat(value).array(), 0);
    }

    private static ByteBuffer littleEndian(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
