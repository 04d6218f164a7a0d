// Stand-in for a Google Mobile Ads SDK internal configuration module.
package b6;

public class ConfigModule {
}
