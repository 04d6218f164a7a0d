/*
 * Maps an animation fraction through an evenly spaced lookup table, clamping inputs outside (0, 1)
 * and passing the two neighboring entries and a weight to AppHelpers.scaleValue.
 */
package app.interpolation;

import app.listeners.AppHelpers;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] lookupTable) {
        values = lookupTable;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1) {
            return 1;
        }
        if (input <= 0) {
            return 0;
        }

        // Capping at length - 2 keeps position + 1 in range; with five entries the step is 0.25,
        // and input 0.6 gives position 2 and weight 0.4.
        int position =
                Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;
        return AppHelpers.scaleValue(values[position + 1], values[position], weight, values[position]);
    }
}
