/*
 * Checks that AccordConstants names a full type code and a property tag within an object type, and
 * gives a fallback text carrying the number for codes it does not know.
 */
package beldetia.marvin.io.formats.accord;

import static org.junit.Assert.assertEquals;

import beldetia.marvin.io.formats.accord.AccordConstants.AccordObjectTypes;

import org.junit.Test;

public class AccordConstantsTest {

    @Test
    public void namesTypesAndProperties() {
        assertEquals("ATOM_IDENTITY", AccordConstants.getTypeName(1032150));
        assertEquals("Unkown object, 42", AccordConstants.getTypeName(42));
        assertEquals("CHARGE", AccordConstants.getConstantName(AccordObjectTypes.ATOM, 1));
        assertEquals("PARENTS", AccordConstants.getConstantName(AccordObjectTypes.ATOM_IDENTITY, 2));
        assertEquals("Unkown property: 99", AccordConstants.getConstantName(AccordObjectTypes.ATOM, 99));
    }
}
