/*
 * Builds the numbers of an enum whose constants are counted from 1.
 */
package app.util;

/**
 * Enum constants kept as numbers: an enum of count constants is numbered 1 to count.
 */
public final class EnumSupport {

    /**
     * The numbers of all constants, in order: values(3) gives {1, 2, 3}.
     */
    public static int[] values(int count) {
        // A count of 0 gives an empty array; a negative count throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
