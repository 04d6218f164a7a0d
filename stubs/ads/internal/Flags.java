// Stand-in for the Google Mobile Ads SDK's list of remote flags, with their defaults.
package ads.internal;

public final class Flags {
    public static final Flag clickNotificationEnabled = new Flag(Boolean.TRUE);
    public static final Flag signalTimeoutDisabled = new Flag(Boolean.FALSE);
    public static final Flag signalTimeoutMillis = new Flag(1000L);
    public static final StringFlag allowedSignalFormats = new StringFlag("");
}
