// Stand-in for the Google Mobile Ads SDK's internal request module.
package ads.internal;

public class RequestModule {
}
