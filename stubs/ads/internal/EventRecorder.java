// Stand-in for the Google Mobile Ads SDK's event recorder.
package ads.internal;

public class EventRecorder {
}
