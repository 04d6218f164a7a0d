/*
 * Builds one banner AdView per call, places it as the only child of a host ViewGroup, sizes it as
 * an anchored adaptive banner matching the current screen width, and starts loading it. The static
 * banner field holds the most recent AdView so destroyBanner can release it later.
 */
package app.helpers;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class AdBanner {
    public static AdView banner = null;
    public static int reviewPromptCount = 1;

    public static void loadBanner(AppCompatActivity context, ViewGroup adView, String adId) {
        // Each call overwrites the static reference, so destroyBanner reaches only the latest
        // banner.
        AdBanner.banner = new AdView(context);
        AdBanner.banner.setAdUnitId(adId);

        if (adView.getChildCount() > 0) {
            adView.removeAllViews();
        }
        adView.addView(AdBanner.banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Adaptive banner width in dp
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixels to dp, e.g. 1080 px at density 2.625 gives 411.4, cut to 411.
        float adWidth = widthPixels / density;
        int adWidth1 = (int) (adWidth);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth1);
        AdBanner.banner.setAdSize(adSize);
        AdBanner.banner.loadAd(adRequest);

    }

    public static void destroyBanner() {
        if (AdBanner.banner != null) {
            AdBanner.banner.destroy();
        }


    }
}
