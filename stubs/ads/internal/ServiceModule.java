// Stand-in for a Google Mobile Ads SDK internal service module.
package ads.internal;

public class ServiceModule {
}
