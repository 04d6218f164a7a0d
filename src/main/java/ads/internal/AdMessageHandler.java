/*
 * Routes a message and its parameter map to one of three actions picked by type. Type 0 applies a
 * reported content height to an AdWebView, type 1 forwards a click to an AdClickReporter held
 * through a WeakReference, and any other value hides a native overlay. The target is cast
 * according to the type, so its class must match the type it was built with.
 */
package ads.internal;

import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class AdMessageHandler implements MessageHandler {
    public final int type;
    public final Object target;

    public AdMessageHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // ads.internal.MessageHandler
    public final void onMessage(Object obj, Map map) {
        switch (this.type) {
            case 0:
                WebViewContainer container = (WebViewContainer) obj;
                if (map != null) {
                    String str = (String) map.get("height");
                    if (!TextUtils.isEmpty(str)) {
                        // A non-numeric height makes parseInt throw; the catch logs it and drops
                        // the message, leaving the old height in place.
                        try {
                            int height = Integer.parseInt(str);
                            // Locking on the view serializes concurrent height updates. Layout is
                            // requested only on a change, so reporting 250 when 250 is already set
                            // does nothing.
                            synchronized (this.target) {
                                AdWebView webView = (AdWebView) this.target;
                                if (webView.contentHeight != height) {
                                    webView.contentHeight = height;
                                    webView.requestLayout();
                                }
                            }
                            break;
                        } catch (Exception e) {
                            AdLog.warn("Exception occurred while getting webview content height", e);
                        }
                    }
                }
                break;
            case 1:
                // The reporter is held weakly so this handler does not keep it alive; once it has
                // been collected, get() returns null and the click is ignored.
                AdClickReporter reporter = (AdClickReporter) ((WeakReference) this.target).get();
                if (reporter != null) {
                    reporter.adListener.onAdClicked();
                    if (((Boolean) zzba.zzc().get(Flags.clickNotificationEnabled)).booleanValue()) {
                        reporter.clickListener.notifyClick();
                        if (!TextUtils.isEmpty((CharSequence) map.get(""))) {
                            reporter.clickListener.notifyExtraClick();
                        }
                    }
                    break;
                }
                break;
            default:
                NativeOverlayHandler handler = (NativeOverlayHandler) this.target;
                WebViewContainer overlayContainer = (WebViewContainer) obj;
                handler.getClass();
                AdLog.info("Hiding native ads overlay.");
                overlayContainer.getView().setVisibility(View.GONE);
                handler.controller.overlayShown = false;
                break;
        }
    }

    /**
     * Always builds a type 1 handler, wrapping the reporter so the case 1 cast to WeakReference
     * holds.
     */
    public AdMessageHandler(AdClickReporter reporter) {
        this.type = 1;
        this.target = new WeakReference(reporter);
    }
}
