/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.core.builders;

import beldetia.struc.AtomProperty;
import beldetia.struc.AtomPropertyType;

public interface AtomBuilder<A> {

    void setAtomicNumber(int atomicNumber);

    void setCharge(int charge);

    void setRadical(AtomProperty.Radical radical);

    void setIsotope(int massNumber);

    void setQueryAtom(AtomPropertyType.QueryAtom queryAtom);

    void setRgroupId(int rgroupId);

    void setCoordinates(double x, double y);

    A add();
}
