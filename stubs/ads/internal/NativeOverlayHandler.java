// Stand-in for the Google Mobile Ads SDK's handler of the native ads overlay.
package ads.internal;

public class NativeOverlayHandler {
    public static class OverlayController {
        public boolean overlayShown;
    }

    public final OverlayController controller = new OverlayController();
}
