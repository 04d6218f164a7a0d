/*
 * Ad listener that ties a banner's load result to a container, a progress bar and the shared
 * AdState.exitAdLoaded flag: success sets the flag and hides the bar, failure clears it and hides
 * the container.
 */
package app.helpers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdState;

public final class BannerAdListener extends AdListener {
    public final FrameLayout container;
    public final ProgressBar progressBar;

    /**
     * On failure the container is hidden but the progress bar stays visible, and the shared
     * AdState.exitAdLoaded flag is cleared.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        this.container.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        AdState.exitAdLoaded = false;
    }

    @Override
    public final void onAdLoaded() {
        // Container visibility is not changed here, so a container hidden by an earlier failure
        // stays hidden.
        AdState.exitAdLoaded = true;
        this.progressBar.setVisibility(View.GONE);

    }

    public BannerAdListener(FrameLayout container, ProgressBar progressBar) {
        this.container = container;
        this.progressBar = progressBar;
    }
}
