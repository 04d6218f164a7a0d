// Stand-in for the Google Mobile Ads SDK's internal render module.
package ads.internal;

public class RenderModule {
}
