// Stand-in for the Google Mobile Ads SDK's internal listener module.
package ads.internal;

public class ListenerModule {
}
