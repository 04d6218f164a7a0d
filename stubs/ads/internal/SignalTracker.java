// Stand-in for the Google Mobile Ads SDK's tracker of signal collection.
package ads.internal;

public class SignalTracker {
}
