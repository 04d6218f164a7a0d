/*
 * A plain holder for one more-apps entry, filled by Gson by field name and read through getters;
 * its fields are public, so appinstalled can be set directly.
 */
package com.prinetro.easyclickcounting.Pojo;

/**
 * One entry of the other-apps list. appinstalled is 1 when the package is on the device.
 */
public class MoreappModel {
    public String appName;
    public String appDesc;
    public String appIconUrl;
    public String appPackageName;
    public String appShortUrl;
    /**
     * 0 by default; ConfigLoadListener sets it to 1 for a launchable package.
     */
    public int appinstalled;

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppShortUrl() {
        return appShortUrl;
    }

    public int getAppinstalled() {
        return appinstalled;
    }
}
