/*
 * Every field is a static int and starts at 0, so each ad stays off until the config has been
 * loaded.
 */
package app.config;

/**
 * Ad switches from the remote config entry "ads_setting_1", filled by AdsConfigLoader. 0 means
 * off. networkStatus picks the ad network: 0 none, 1 every screen whose status is 1, 9 only where
 * the individual status is 1 as well.
 */
public final class AdConfig {
    /**
     * Example: networkStatus 9 with exitNativeStatus 1 shows the exit ad only if
     * individualExitNativeStatus is also 1; with networkStatus 1 the individual value is not
     * needed.
     */
    public static int networkStatus;
    public static int splashFsStatus;
    public static int counterBackFsStatus;
    public static int splashBannerStatus;
    public static int counterBannerStatus;
    public static int editBannerStatus;
    public static int fullBannerStatus;
    public static int mainBannerStatus;
    public static int statisticsBannerStatus;
    public static int exitNativeStatus;
    public static int commonAppOpenStatus;
    /**
     * The individual fields pair one for one with the fields above.
     */
    public static int individualSplashFsStatus;
    public static int individualCounterBackFsStatus;
    public static int individualSplashBannerStatus;
    public static int individualCounterBannerStatus;
    public static int individualEditBannerStatus;
    public static int individualFullBannerStatus;
    public static int individualMainBannerStatus;
    public static int individualStatisticsBannerStatus;
    public static int individualExitNativeStatus;
    public static int individualCommonAppOpenStatus;
}
