/*
 * Reads an Accord byte stream into a Molecule. initMolImport stores the input stream, so it must
 * be called before readMol. readMol parses the stream into an AccordTreeNode tree and runs
 * AccordChemistryParser on the root's first child against an Integer-keyed MoleculeBuilder. It
 * then rescales the result to a fixed average bond length and fuses it into the caller's molecule.
 */
package beldetia.marvin.io.formats.accord;

import beldetia.core.builders.MoleculeBuilder;
import beldetia.core.builders.StructureBuilderFactory;
import beldetia.formats.MolInputStream;
import beldetia.marvin.io.MRecord;
import beldetia.marvin.io.MolImportModule;
import beldetia.struc.CTransform3D;
import beldetia.struc.MolBond;
import beldetia.struc.Molecule;
import beldetia.struc.Sgroup;
import beldetia.struc.builders.DefaultStructureBuilderFactory;
import beldetia.struc.sgroup.SuperatomSgroup;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Imports Accord formatted data into a molecule object.
 *
 * The MRecord contains the input format and the encoding of the string
 * stored in it.
 */
public class AccordImportModule extends MolImportModule {

    /**
     * Set by initMolImport and read by readMol.
     */
    private MolInputStream inputStream;

    @Override
    public boolean readMol(Molecule m) throws IOException {

        AccordTreeNode node = AccordParser.read(inputStream);
        StructureBuilderFactory<Integer, Integer> factory = new DefaultStructureBuilderFactory();
        MoleculeBuilder<Integer, Integer> builder = factory.createMoleculeBuilder();
        AccordChemistryParser<Integer, Integer> parser = new AccordChemistryParser<Integer, Integer>(node.getChild(0), builder);
        parser.parse();
        Molecule impMol = (Molecule) builder.construct();
        scaleStructure(impMol);
        // The imported structure is merged into m rather than replacing it; sgroups are then
        // contracted and each superatom's left and right names are cleared.
        m.fuse(impMol);
        m.contractSgroups();

        for (Sgroup sg : m.getSgroupArray()) {
            if (sg instanceof SuperatomSgroup) {

                SuperatomSgroup ssg = (SuperatomSgroup) sg;
                ssg.getSuperAtom().setLeftName("");
                ssg.getSuperAtom().setRightName("");
            }
        }

        m.setInputFormat("accord");
        m.setName(impMol.getName());
        // Returns true on every path that does not throw.
        return true;
    }
    
    /**
     * Scales uniformly so that the mean bond length becomes 1.54; an average of 0.77 gives a scale
     * of 2.0. A structure with no bonds is left untouched, which also avoids dividing by zero.
     */
    private void scaleStructure(Molecule impMol) {
        if(impMol.getBondCount() == 0) {
            return;
        }
        double bondLengthSum = 0.0;
        for (MolBond bond : impMol.getBondArray()) {
            bondLengthSum += bond.getLength();
        }
        double averageBondLength = bondLengthSum / impMol.getBondCount();
        double scale = 1.54 / averageBondLength;
        CTransform3D scaleTransform = new CTransform3D();
        scaleTransform.setScale(scale);
        impMol.transform(scaleTransform);
    }

    public Molecule createMol() {
        return new Molecule();
    }

    @Override
    public void initMolImport(MRecord record, String fname) throws IOException {
        String enc = record.getEncoding();
        String molstr = record.getMolString();

        // With no encoding, the string is turned into bytes using the platform default charset.
        byte[] molData = enc != null ? molstr.getBytes(enc) : molstr.getBytes();
        InputStream bais = new ByteArrayInputStream(molData);
        MolInputStream mis = new MolInputStream(bais, record.getFormat(), enc, fname);

        initMolImport(mis);
    }

    @Override
    public void initMolImport(MolInputStream is) throws IOException {
        inputStream = is;
    }
}
