/*
 * Reads documents built by AccordRecords into AccordTreeNode trees and checks how segments are
 * typed and how record lengths are read.
 */
package beldetia.marvin.io.formats.accord;

import static beldetia.marvin.io.formats.accord.AccordRecords.atom;
import static beldetia.marvin.io.formats.accord.AccordRecords.document;
import static beldetia.marvin.io.formats.accord.AccordRecords.object;
import static beldetia.marvin.io.formats.accord.AccordRecords.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import beldetia.marvin.io.formats.accord.AccordConstants.AccordObjectTypes;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;

public class AccordParserTest {

    @Test
    public void typesSegmentsByTheirParentsTypeAndTag() throws IOException {
        AccordTreeNode root = AccordParser.read(new ByteArrayInputStream(document(atom(AccordObjectTypes.ATOM, 7, "C", 0, 0))));
        // Root, then the chemistry segment, then the objects segment, then the atom.
        AccordTreeNode atom = root.getChild(0).getChild(0).getChild(0);
        assertEquals(AccordObjectTypes.ACCOBJ, root.getType());
        assertEquals(AccordObjectTypes.ATOM, atom.getType());
        // The identity segment has tag 250 for every object, yet under an atom it is typed
        // 1032150, which AccordConstantsTest names ATOM_IDENTITY. The SYMBOL text becomes a
        // property, not a child, so the coordinates segment is child 1.
        assertEquals(1032150, atom.getChild(0).getType());
        assertEquals(AccordObjectTypes.COORDINATES, atom.getChild(1).getType());
        // The id stays raw bytes: 7 written little-endian in two bytes.
        assertArrayEquals(new byte[] {7, 0}, atom.getChild(0).getProperty(AccordConstants.IdentityTypes.ID));
    }

    @Test
    public void readsATwoByteLength() throws IOException {
        // 300 bytes exceed 0xFF, so the name record and each segment around it carry a two-byte
        // length; finding the atom after it shows exactly those bytes were consumed.
        String name = StringUtils.repeat("x", 300);
        AccordTreeNode objects = AccordParser.read(new ByteArrayInputStream(document(
                object(AccordObjectTypes.MOLECULE, 1, new int[0], text(AccordConstants.MoleculeTypes.NAME, name)),
                atom(AccordObjectTypes.ATOM, 2, "C", 0, 0)))).getChild(0).getChild(0);
        assertEquals(name, new String(objects.getChild(0).getProperty(AccordConstants.MoleculeTypes.NAME)));
        assertEquals(AccordObjectTypes.ATOM, objects.getChild(1).getType());
    }
}
