// Stand-in for the Google Mobile Ads SDK's internal time source.
package ads.internal;

public class TimeSource {
}
