/*
 * Checks that LookupInterpolator interpolates linearly between its table entries and clamps inputs
 * outside 0..1 to the first and last entry.
 */
package app.interpolation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LookupInterpolatorTest {
    @Test
    public void interpolatesBetweenTableEntriesAndClampsTheEnds() {
        LookupInterpolator interpolator = new LookupInterpolator(new float[] {0f, 0.1f, 0.5f, 0.9f, 1f}) {
        };

        // The five entries sit 0.25 apart, so 0.6 lies 0.4 of the way from 0.5 to 0.9, which gives
        // 0.5 + 0.4 × 0.4 = 0.66.
        assertEquals(0.66f, interpolator.getInterpolation(0.6f), 1e-6f);
        assertEquals(0.1f, interpolator.getInterpolation(0.25f), 1e-6f);
        assertEquals(0f, interpolator.getInterpolation(-0.5f), 0f);
        assertEquals(1f, interpolator.getInterpolation(1.5f), 0f);
    }
}
