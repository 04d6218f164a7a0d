// Stand-in for a Google Mobile Ads SDK internal service module.
package l7;

public class ServiceModule {
}
