/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.marvin.io;

import beldetia.formats.MolInputStream;
import beldetia.struc.Molecule;

import java.io.IOException;

public abstract class MolImportModule {

    public abstract void initMolImport(MolInputStream is) throws IOException;

    public abstract void initMolImport(MRecord record, String fname) throws IOException;

    public abstract boolean readMol(Molecule m) throws IOException;
}
