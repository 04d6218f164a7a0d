/*
 * Translates between small integer codes and constant-name strings for three sets of names, with
 * codes starting at 1.
 */
package app.support;

import java.util.Objects;

/**
 * Converts between enum ordinals and their constant names.
 */
public final class EnumNames {

    /**
     * Codes outside 1 to 4, including 0, give the string "null" rather than a null reference;
     * resultName and backoffName follow the same rule.
     */
    public static String positionName(int enumValue) {
        if (enumValue == 1) return "TOP_BANNER";
        if (enumValue == 2) return "BOTTOM_BANNER";
        if (enumValue == 3) return "CENTER_MODAL";
        if (enumValue == 4) return "FULL_SCREEN";
        return "null";
    }

    public static String resultName(int enumValue) {
        if (enumValue == 1) return "OK";
        if (enumValue == 2) return "TRANSIENT_ERROR";
        if (enumValue == 3) return "FATAL_ERROR";
        if (enumValue == 4) return "INVALID_PAYLOAD";
        return "null";
    }

    public static String backoffName(int enumValue) {
        if (enumValue == 1) return "EXPONENTIAL";
        if (enumValue == 2) return "LINEAR";
        return "null";
    }

    /**
     * Inverse of positionName: "CENTER_MODAL" gives 3, and positionName(3) gives it back. Unknown
     * names throw IllegalArgumentException, and null throws NullPointerException.
     */
    public static int positionFromName(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("TOP_BANNER")) return 1;
        if (name.equals("BOTTOM_BANNER")) return 2;
        if (name.equals("CENTER_MODAL")) return 3;
        if (name.equals("FULL_SCREEN")) return 4;
        throw new IllegalArgumentException("No enum constant com.onesignal.WebViewManager.Position." + name);
    }
}
