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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Builds a Molecule; its atoms and bonds are referred to by their index, in the order they are added. */
public class DefaultStructureBuilderFactory implements StructureBuilderFactory<Integer, Integer> {

    @Override
    public MoleculeBuilder<Integer, Integer> createMoleculeBuilder() {
        final Molecule molecule = new Molecule();
        final List<MolAtom> atoms = new ArrayList<MolAtom>();
        return new MoleculeBuilder<Integer, Integer>() {

            @Override
            public AtomBuilder<Integer> createAtomBuilder() {
                final MolAtom atom = new MolAtom();
                return new AtomBuilder<Integer>() {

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
                    public Integer add() {
                        molecule.add(atom);
                        atoms.add(atom);
                        return atoms.size() - 1;
                    }
                };
            }

            @Override
            public BondBuilder<Integer> createBondBuilder(Integer atom1, Integer atom2) {
                final MolBond bond = new MolBond(atoms.get(atom1), atoms.get(atom2));
                return new BondBuilder<Integer>() {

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
                    public Integer add() {
                        molecule.add(bond);
                        return molecule.getBondCount() - 1;
                    }
                };
            }

            @Override
            public void setName(String name) {
                molecule.setName(name);
            }

            @Override
            public void addSuperatom(String label, Collection<Integer> groupAtoms) {
                List<MolAtom> members = new ArrayList<MolAtom>();
                for (Integer index : groupAtoms) {
                    members.add(atoms.get(index));
                }
                molecule.addSgroup(new SuperatomSgroup(label, members));
            }

            @Override
            public Object construct() {
                return molecule;
            }
        };
    }
}
