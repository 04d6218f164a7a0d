// Stand-in for a Google Mobile Ads SDK internal event module.
package k6;

public class EventModule {
}
