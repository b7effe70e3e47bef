/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.struc.builders;

import beldetia.core.builders.AtomBuilder;
import beldetia.core.builders.BondBuilder;
import beldetia.core.builders.MoleculeBuilder;
import beldetia.core.builders.StructureBuilderFactory;
import beldetia.struc.AtomProperty;
import beldetia.struc.AtomPropertyType;
import beldetia.struc.BondPropertyType;
import beldetia.struc.BondType;
import beldetia.struc.MolAtom;
import beldetia.struc.MolBond;
import beldetia.struc.Molecule;
import beldetia.struc.StereoType;
import beldetia.struc.sgroup.SuperatomSgroup;

import java.util.Collection;

/** Builds a Molecule; its atoms and bonds are referred to by their MolAtom and MolBond. */
public class DefaultStructureBuilderFactory implements StructureBuilderFactory<MolAtom, MolBond> {

    @Override
    public MoleculeBuilder<MolAtom, MolBond> createMoleculeBuilder() {
        final Molecule molecule = new Molecule();
        return new MoleculeBuilder<MolAtom, MolBond>() {

            @Override
            public AtomBuilder<MolAtom> createAtomBuilder() {
                final MolAtom atom = new MolAtom();
                return new AtomBuilder<MolAtom>() {

                    @Override
                    public void setAtomicNumber(int atomicNumber) {
                        atom.setAtno(atomicNumber);
                    }

                    @Override
                    public void setCharge(int charge) {
                        atom.setCharge(charge);
                    }

                    @Override
                    public void setRadical(AtomProperty.Radical radical) {
                        atom.setRadical(radical);
                    }

                    @Override
                    public void setIsotope(int massNumber) {
                        atom.setMassno(massNumber);
                    }

                    @Override
                    public void setQueryAtom(AtomPropertyType.QueryAtom queryAtom) {
                        atom.setQueryAtom(queryAtom);
                    }

                    @Override
                    public void setRgroupId(int rgroupId) {
                        atom.setRgroup(rgroupId);
                    }

                    @Override
                    public void setCoordinates(double x, double y) {
                        atom.setXY(x, y);
                    }

                    @Override
                    public MolAtom add() {
                        molecule.add(atom);
                        return atom;
                    }
                };
            }

            @Override
            public BondBuilder<MolBond> createBondBuilder(MolAtom atom1, MolAtom atom2) {
                final MolBond bond = new MolBond(atom1, atom2);
                return new BondBuilder<MolBond>() {

                    @Override
                    public void setType(BondType type) {
                        bond.setType(type);
                    }

                    @Override
                    public void setStereo(StereoType stereo) {
                        bond.setStereo(stereo);
                    }

                    @Override
                    public void setDoubleBondStereo(BondPropertyType.DoubleBondStereo doubleBondStereo) {
                        bond.setDoubleBondStereo(doubleBondStereo);
                    }

                    @Override
                    public MolBond add() {
                        molecule.add(bond);
                        return bond;
                    }
                };
            }

            @Override
            public void setName(String name) {
                molecule.setName(name);
            }

            @Override
            public void addSuperatom(String label, Collection<MolAtom> atoms) {
                molecule.addSgroup(new SuperatomSgroup(label, atoms));
            }

            @Override
            public Object construct() {
                return molecule;
            }
        };
    }
}
