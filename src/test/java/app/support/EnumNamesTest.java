/*
 * Checks the code-to-name tables in EnumNames. Codes 1 to 4 round-trip through their names, while
 * code 0 maps to the text "null", which positionFromName rejects with IllegalArgumentException.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class EnumNamesTest {
    @Test
    public void mapsCodesToNamesAndBack() {
        for (int code = 1; code <= 4; code++) {
            assertEquals(code, EnumNames.positionFromName(EnumNames.positionName(code)));
        }
        assertEquals("null", EnumNames.positionName(0));
        assertEquals("FATAL_ERROR", EnumNames.resultName(3));
        assertEquals("LINEAR", EnumNames.backoffName(2));
        try {
            EnumNames.positionFromName("null");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
