// Stand-in for a Google Mobile Ads SDK internal configuration module.
package ads.internal;

public class ConfigModule {
}
