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

    public AdClickListener adListener;
    public ClickNotifier clickListener;
}
