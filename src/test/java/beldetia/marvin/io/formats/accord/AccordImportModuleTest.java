/*
 * Runs the import module over documents built by AccordRecords and checks the resulting Molecule.
 * It covers atoms and bonds in document order, element numbers from symbols, and atom and bond
 * records mapped to toolkit properties. It also checks the name, coordinates scaled to a mean bond
 * length of 1.54 with y flipped, and superatoms contracted into one atom.
 */
package beldetia.marvin.io.formats.accord;

import static beldetia.marvin.io.formats.accord.AccordRecords.atom;
import static beldetia.marvin.io.formats.accord.AccordRecords.bond;
import static beldetia.marvin.io.formats.accord.AccordRecords.document;
import static beldetia.marvin.io.formats.accord.AccordRecords.int16;
import static beldetia.marvin.io.formats.accord.AccordRecords.int8;
import static beldetia.marvin.io.formats.accord.AccordRecords.object;
import static beldetia.marvin.io.formats.accord.AccordRecords.read;
import static beldetia.marvin.io.formats.accord.AccordRecords.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import beldetia.formats.MolInputStream;
import beldetia.marvin.io.MRecord;
import beldetia.marvin.io.formats.accord.AccordConstants.AccordObjectTypes;
import beldetia.marvin.io.formats.accord.AccordConstants.AtomTypes;
import beldetia.marvin.io.formats.accord.AccordConstants.BondTypes;
import beldetia.struc.AtomProperty;
import beldetia.struc.AtomPropertyType;
import beldetia.struc.BondPropertyType;
import beldetia.struc.BondType;
import beldetia.struc.MolAtom;
import beldetia.struc.MolBond;
import beldetia.struc.Molecule;
import beldetia.struc.StereoType;
import beldetia.struc.sgroup.SuperatomSgroup;

import java.io.IOException;

import org.junit.Test;

public class AccordImportModuleTest {

    private static final int ATOM = AccordObjectTypes.ATOM;
    /**
     * Tolerance for coordinates and lengths, which pass through float records and scaling.
     */
    private static final double DELTA = 1e-6;

    /** Ethanal: C-C=O, each bond 1 long, y growing downward. */
    private static byte[] ethanal() {
        // Bond parents are atom ids, so bond 5 joins atom 2 to atom 3; the molecule object has no
        // parents, only a name record.
        return document(
                atom(ATOM, 1, "C", 0, 0),
                atom(ATOM, 2, "C", 1, 0),
                atom(ATOM, 3, "O", 1, 1),
                bond(4, 1, 2, int8(BondTypes.TYPE, 1)),
                bond(5, 2, 3, int8(BondTypes.TYPE, 2)),
                object(AccordObjectTypes.MOLECULE, 6, new int[0], text(AccordConstants.MoleculeTypes.NAME, "ethanal")));
    }

    @Test
    public void importsFromStream() throws IOException {
        Molecule mol = read(ethanal());
        MolAtom[] atoms = mol.getAtomArray();
        assertEquals(3, atoms.length);
        assertEquals(6, atoms[1].getAtno());
        assertEquals(8, atoms[2].getAtno());
        MolBond[] bonds = mol.getBondArray();
        assertEquals(BondType.SINGLE, bonds[0].getType());
        assertEquals(BondType.DOUBLE, bonds[1].getType());
        // Bond 5 lists atom 2 before atom 3 and keeps that order as atom1 and atom2.
        assertSame(atoms[1], bonds[1].getAtom1());
        assertSame(atoms[2], bonds[1].getAtom2());
        assertEquals("ethanal", mol.getName());
        assertEquals("accord", mol.getInputFormat());
    }

    @Test
    public void importsFromRecord() throws IOException {
        AccordImportModule module = new AccordImportModule();
        // ISO-8859-1 maps each byte 0 to 255 to one char, so the binary document survives the trip
        // through the record's string.
        module.initMolImport(new MRecord(new String(ethanal(), "ISO-8859-1"), "accord", "ISO-8859-1"), "ethanal.cxn");
        Molecule mol = module.createMol();
        module.readMol(mol);
        assertEquals("ethanal", mol.getName());
        // O sits at (1, 1) and both bonds are 1 long, so the scale is 1.54 and y is negated:
        // (1.54, -1.54).
        assertEquals(1.54, mol.getAtomArray()[2].getX(), DELTA);
        assertEquals(-1.54, mol.getAtomArray()[2].getY(), DELTA);
    }

    @Test
    public void readsAtomProperties() throws IOException {
        // CHARGE -1 is written as byte 0xFF and must come back signed; MASS uses a two-byte
        // record; R1 and R both become R query atoms, with R-group 1 and 0.
        MolAtom[] atoms = read(document(
                atom(ATOM, 1, "C", 0, 0, int8(AtomTypes.CHARGE, -1), int16(AtomTypes.MASS, 13)),
                atom(ATOM, 2, "O", 0, 0, int8(AtomTypes.RADICAL, 2), int8(AtomTypes.SPIN, 3)),
                atom(ATOM, 3, "Cl", 0, 0),
                atom(AccordObjectTypes.R_ATOM, 4, "R1", 0, 0),
                atom(AccordObjectTypes.R_ATOM, 5, "R", 0, 0),
                atom(AccordObjectTypes.STAR_ATOM, 6, "*", 0, 0))).getAtomArray();
        assertEquals(6, atoms[0].getAtno());
        assertEquals(-1, atoms[0].getCharge());
        assertEquals(13, atoms[0].getMassno());
        // The test expects DIVALENT_TRIPLET from the pair RADICAL 2, SPIN 3.
        assertEquals(AtomProperty.Radical.DIVALENT_TRIPLET, atoms[1].getRadical());
        assertEquals(17, atoms[2].getAtno());
        assertEquals(AtomPropertyType.QueryAtom.R, atoms[3].getQueryAtom());
        assertEquals(1, atoms[3].getRgroup());
        assertEquals(AtomPropertyType.QueryAtom.R, atoms[4].getQueryAtom());
        assertEquals(0, atoms[4].getRgroup());
        assertEquals(AtomPropertyType.QueryAtom.STAR, atoms[5].getQueryAtom());
    }

    @Test
    public void readsBondProperties() throws IOException {
        Molecule mol = read(document(
                atom(ATOM, 1, "C", 0, 0),
                atom(ATOM, 2, "C", 1, 0),
                atom(ATOM, 3, "C", 1, 1),
                atom(ATOM, 4, "C", 0, 1),
                bond(5, 1, 2, int8(BondTypes.STEREO, 6)),
                bond(6, 2, 3, int8(BondTypes.STEREO, 3)),
                bond(7, 3, 4, int8(BondTypes.TYPE, 2), int8(BondTypes.DOUBLE_BOND_STEREO, 3)),
                bond(8, 4, 1, int8(BondTypes.TYPE, 9))));
        MolAtom[] atoms = mol.getAtomArray();
        MolBond[] bonds = mol.getBondArray();
        // Bond 5 lists atom 1 first, yet atom 2 is expected as atom1: with STEREO 6 the test
        // expects the ends swapped so that UP starts at atom 2, while bond 6 with STEREO 3 keeps
        // its order.
        assertSame(atoms[1], bonds[0].getAtom1());
        assertEquals(StereoType.UP, bonds[0].getStereo());
        assertSame(atoms[1], bonds[1].getAtom1());
        assertEquals(StereoType.WIGGLY, bonds[1].getStereo());
        assertEquals(BondType.DOUBLE, bonds[2].getType());
        assertEquals(BondPropertyType.DoubleBondStereo.CIS_OR_TRANS, bonds[2].getDoubleBondStereo());
        // Type code 9 is expected to come out as SINGLE.
        assertEquals(BondType.SINGLE, bonds[3].getType());
    }

    @Test
    public void scalesToAMeanBondLengthOf154() throws IOException {
        MolBond[] bonds = read(document(
                atom(ATOM, 1, "C", 0, 0),
                atom(ATOM, 2, "C", 1, 0),
                atom(ATOM, 3, "C", 1, 3),
                bond(4, 1, 2),
                bond(5, 2, 3))).getBondArray();
        // Bonds 1 and 3 long have mean 2, so the scale is 1.54 / 2 = 0.77: lengths 0.77 and 2.31.
        assertEquals(0.77, bonds[0].getLength(), DELTA);
        assertEquals(2.31, bonds[1].getLength(), DELTA);

        // With no bonds there is no mean length, and the atom is expected unscaled with only y
        // negated: (2, 5) gives (2, -5).
        MolAtom alone = read(document(atom(ATOM, 1, "C", 2, 5))).getAtomArray()[0];
        assertEquals(2, alone.getX(), DELTA);
        assertEquals(-5, alone.getY(), DELTA);
    }

    @Test
    public void contractsSuperatomsWithTheirNamesCleared() throws IOException {
        // Parents 2 and 3 plus bond 7 (atoms 2 and 4) put C2, O3 and O4 in the group; only C1
        // stays outside, bonded to C2.
        Molecule mol = read(document(
                atom(ATOM, 1, "C", 0, 0),
                atom(ATOM, 2, "C", 1, 0),
                atom(ATOM, 3, "O", 2, 0),
                atom(ATOM, 4, "O", 1, 1),
                bond(5, 1, 2),
                bond(6, 2, 3, int8(BondTypes.TYPE, 2)),
                bond(7, 2, 4),
                object(AccordObjectTypes.SUPERATOM, 8, new int[] {2, 3, 7},
                        text(AccordConstants.SuperatomProperties.LABEL, "COOH"))));
        MolAtom superAtom = ((SuperatomSgroup) mol.getSgroupArray()[0]).getSuperAtom();
        assertEquals("COOH", superAtom.getLabel());
        assertEquals("", superAtom.getLeftName());
        assertEquals("", superAtom.getRightName());
        // Contraction is expected to leave C1 and the superatom, in C2's place in the atom list.
        // Bond 5 is the one bond left, now ending at the superatom; bonds 6 and 7 lay inside the
        // group.
        assertEquals(2, mol.getAtomArray().length);
        assertSame(superAtom, mol.getAtomArray()[1]);
        assertEquals(1, mol.getBondCount());
        assertSame(superAtom, mol.getBondArray()[0].getAtom2());
        // All bonds are 1 long, so the scale is 1.54 and the superatom sits at C2's scaled x, 1 ×
        // 1.54.
        assertEquals(1.54, superAtom.getX(), DELTA);
    }
}
