// Stand-in for ExoPlayer's DataSource inside the Google Mobile Ads SDK.
package ads.internal;

public interface ReadableSource {
}
