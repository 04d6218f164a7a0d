/*
 * Maps small integer codes to fixed strings and builds or formats short strings, all through
 * static methods with no shared state. The lower-case mappers (getIamType, getOperatorName,
 * getMatchType) throw on an unknown code. The upper-case mappers (getOperatorConstant,
 * getStatusName, getTypeConstant) return the four-letter text "null" instead, so callers can print
 * their result without a catch.
 */
package app.listeners;

import app.util.EnumSupport;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.components.ComponentContainer;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stateless string and code helpers. INSTANCE also serves as a ComponentFactory whose create() hands the
 * container to FirebaseInstallationsRegistrar.
 */
public final class AppHelpers implements com.google.firebase.components.ComponentFactory {
    /**
     * Single shared instance, needed because create() is an instance method while every other
     * member is static.
     */
    public static final AppHelpers INSTANCE = new AppHelpers();

    /**
     * Formats the current moment with the caller's pattern, so the result depends on that
     * formatter's time zone and locale.
     */
    public static String formatDate(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }

    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Appends the three parts in order with no separator, e.g. ("ab", '-', "7") adds "ab-7".
     */
    public static void appendAll(StringBuilder sb, String prefix, char c, String id) {
        sb.append(prefix);
        sb.append(c);
        sb.append(id);
    }

    public static int[] getIntArray() {
        return EnumSupport.values(9);
    }

    /**
     * In Java, throw null raises a NullPointerException, so any code other than 1 or 2 fails here.
     */
    public static String getIamType(int t) {
        switch (t) {
            case 1:
                return "iam";
            case 2:
                return "notification";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 9 map to lower-case operator names; 0, negative values and anything above 9 throw
     * a NullPointerException.
     */
    public static String getOperatorName(int o) {
        switch (o) {
            case 1:
                return "greater";
            case 2:
                return "less";
            case 3:
                return "equal";
            case 4:
                return "not_equal";
            case 5:
                return "less_or_equal";
            case 6:
                return "greater_or_equal";
            case 7:
                return "exists";
            case 8:
                return "not_exists";
            case 9:
                return "in";
            default:
                throw null;
        }
    }

    /**
     * Returns its argument unchanged for 1 and 2 and throws for any other value, so it works only
     * as a range check.
     */
    public static int getMatchType(int m) {
        switch (m) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw null;
        }
    }

    /**
     * The third argument is used as a multiplier, not as an upper bound: (5, 2, 3, 1) gives (5 -
     * 2) * 3 + 1 = 10.
     */
    public static float scaleValue(float x, float inMin, float inMax, float outMin) {
        return (x - inMin) * inMax + outMin;
    }

    /**
     * Uses the same 1 to 9 codes as getOperatorName, except that 9 maps to CONTAINS where the
     * other method gives "in".
     */
    public static String getOperatorConstant(int op) {
        switch (op) {
            case 1:
                return "GREATER_THAN";
            case 2:
                return "LESS_THAN";
            case 3:
                return "EQUAL_TO";
            case 4:
                return "NOT_EQUAL_TO";
            case 5:
                return "LESS_THAN_OR_EQUAL_TO";
            case 6:
                return "GREATER_THAN_OR_EQUAL_TO";
            case 7:
                return "EXISTS";
            case 8:
                return "NOT_EXISTS";
            case 9:
                return "CONTAINS";
            default:
                return "null";
        }
    }

    public static String getStatusName(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "BAD_CONFIG";
            default:
                return "null";
        }
    }

    public static String getTypeConstant(int t) {
        switch (t) {
            case 1:
                return "IAM";
            case 2:
                return "NOTIFICATION";
            default:
                return "null";
        }
    }

    /**
     * Passes the container straight to the installations registrar and returns the object it
     * builds.
     */
    @Override
    public Object create(ComponentContainer container) {
        return FirebaseInstallationsRegistrar.createInstallations(container);
    }
}
