// Stand-in for the Google Mobile Ads SDK's reporter of ad clicks.
package ads.internal;

public class AdClickReporter {
    public interface AdClickListener {
        void onAdClicked();
    }

    public interface ClickNotifier {
        void notifyClick();

        void notifyExtraClick();
    }

    public final AdClickListener adListener;
    public final ClickNotifier clickListener;

    public AdClickReporter(AdClickListener adListener, ClickNotifier clickListener) {
        this.adListener = adListener;
        this.clickListener = clickListener;
    }
}
