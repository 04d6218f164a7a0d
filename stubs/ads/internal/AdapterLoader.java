// Stand-in for the Google Mobile Ads SDK's loader of mediation adapters.
package ads.internal;

public class AdapterLoader {
}
