package app.constants;

/**
 * Constants shared by the purchase code.
 */
public final class AppConstants {
    /**
     * The in-app product ids. Index i is feature slot i: 0 all inclusive, 1 remove ads, 2 unlimited
     * counters, 3 night mode.
     */
    public static final String[] PRODUCT_IDS = {"all_inclusive", "remove_ads", "unlimited_counters", "night_mode"};
}
