/* Stand-in for the host structure toolkit: only the members that the Accord module calls. */
package beldetia.core.builders;

import beldetia.struc.BondPropertyType;
import beldetia.struc.BondType;
import beldetia.struc.StereoType;

public interface BondBuilder<B> {

    void setType(BondType type);

    void setStereo(StereoType stereo);

    void setDoubleBondStereo(BondPropertyType.DoubleBondStereo doubleBondStereo);

    B add();
}
