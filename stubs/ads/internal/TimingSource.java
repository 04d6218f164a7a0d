// Stand-in for the Google Mobile Ads SDK's timing source.
package ads.internal;

public class TimingSource {
}
