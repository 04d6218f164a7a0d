/*
 * Ties PrivacyPolicyActivity's progressLayout to page loading. The layout is shown when a page
 * starts and hidden when it finishes, each time before the event is passed on to the default
 * WebViewClient handling.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prinetro.easyclickcounting.Activity.PrivacyPolicyActivity;

public final class PrivacyWebViewClient extends WebViewClient {

    public final PrivacyPolicyActivity activity;

    public PrivacyWebViewClient(PrivacyPolicyActivity privacyPolicyActivity) {
        this.activity = privacyPolicyActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // GONE rather than INVISIBLE, so the progress layout stops taking up space once the page
        // is loaded.
        this.activity.progressLayout.setVisibility(View.GONE);
        super.onPageFinished(webView, str);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.activity.progressLayout.setVisibility(View.VISIBLE);
        super.onPageStarted(webView, str, bitmap);
    }
}
