// Stand-in for the Google Mobile Ads SDK's binder callback for a request.
package ads.internal;

public interface RequestCallback {
}
