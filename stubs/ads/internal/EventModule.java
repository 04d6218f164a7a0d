// Stand-in for a Google Mobile Ads SDK internal event module.
package ads.internal;

public class EventModule {
}
