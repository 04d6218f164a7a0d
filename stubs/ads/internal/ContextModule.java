// Stand-in for the Google Mobile Ads SDK's internal context module.
package ads.internal;

public class ContextModule {
}
