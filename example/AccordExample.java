/*
 * Command-line host for the Accord import. Given -dump and a path, it prints the file's record
 * tree through AccordDumper. Otherwise it runs the import module on args[0] and prints the
 * molecule's name, input format, atoms, bonds and superatom labels. The module must be initialised
 * on the stream before createMol and readMol fill the molecule.
 */
import beldetia.formats.MolInputStream;
import beldetia.marvin.io.formats.accord.AccordDumper;
import beldetia.marvin.io.formats.accord.AccordImportModule;
import beldetia.struc.AtomPropertyType;
import beldetia.struc.MolAtom;
import beldetia.struc.MolBond;
import beldetia.struc.Molecule;
import beldetia.struc.Sgroup;
import beldetia.struc.sgroup.SuperatomSgroup;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.openscience.cdk.config.Elements;

/**
 * Does the host's part: imports an Accord document and prints the molecule,
 * or, with -dump, prints its record tree.
 */
public class AccordExample {

    public static void main(String[] args) throws IOException {
        // Only the exact two-argument form with -dump first selects dumping; any other call treats
        // args[0] as the document path.
        if (args.length == 2 && args[0].equals("-dump")) {
            AccordDumper.dump(new FileInputStream(args[1]));
            return;
        }
        AccordImportModule module = new AccordImportModule();
        module.initMolImport(new MolInputStream(new FileInputStream(args[0]), "accord", null, args[0]));
        Molecule mol = module.createMol();
        module.readMol(mol);

        System.out.println("name: " + mol.getName() + ", input format: " + mol.getInputFormat());
        // Atoms are numbered from one by their position in this list, and bonds reuse that
        // numbering for their end atoms.
        List<MolAtom> atoms = Arrays.asList(mol.getAtomArray());
        for (MolAtom atom : atoms) {
            System.out.println(String.format("atom %d: %s charge %d mass %d radical %s x %.3f y %.3f",
                    atoms.indexOf(atom) + 1, symbol(atom), atom.getCharge(), atom.getMassno(),
                    atom.getRadical(), atom.getX(), atom.getY()));
        }
        for (MolBond bond : mol.getBondArray()) {
            System.out.println(String.format("bond %d-%d: %s stereo %s double bond stereo %s",
                    atoms.indexOf(bond.getAtom1()) + 1, atoms.indexOf(bond.getAtom2()) + 1,
                    bond.getType(), bond.getStereo(), bond.getDoubleBondStereo()));
        }
        for (Sgroup sgroup : mol.getSgroupArray()) {
            // Only superatom S-groups are printed; S-groups of any other kind are passed over
            // silently.
            if (sgroup instanceof SuperatomSgroup) {
                System.out.println("superatom: " + ((SuperatomSgroup) sgroup).getSuperAtom().getLabel());
            }
        }
    }

    private static String symbol(MolAtom atom) {
        if (atom.getQueryAtom() == AtomPropertyType.QueryAtom.R) {
            // An R atom shows its R-group number only when it is positive, so group 2 prints as R2
            // and group 0 as a bare R.
            return "R" + (atom.getRgroup() > 0 ? atom.getRgroup() : "");
        } else if (atom.getQueryAtom() == AtomPropertyType.QueryAtom.STAR) {
            return "*";
        }
        // A set label wins over the element symbol looked up from the atomic number.
        return atom.getLabel() != null ? atom.getLabel() : Elements.ofNumber(atom.getAtno()).symbol();
    }
}
