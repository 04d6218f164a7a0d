// Stand-in for the Google Mobile Ads SDK's internal ad component.
package ads.internal;

public interface AdComponent {
}
