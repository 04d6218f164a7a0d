// Stand-in for the Google Mobile Ads SDK's internal configuration source.
package ads.internal;

public class ConfigSource {
}
