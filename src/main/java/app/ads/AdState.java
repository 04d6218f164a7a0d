/*
 * A single static flag for the whole process, false again whenever the process starts.
 */
package app.ads;

/**
 * Whether the exit dialog's native ad has loaded. BannerAdListener sets it; MainActivity retries
 * the load each time the exit dialog opens while it is false.
 */
public final class AdState {
    public static boolean exitAdLoaded = false;
}
