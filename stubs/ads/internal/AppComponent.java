// Stand-in for the Google Mobile Ads SDK's internal application component.
package ads.internal;

public class AppComponent {
}
