// Stand-in for ExoPlayer's DataSource.Factory inside the Google Mobile Ads SDK.
package ads.internal;

public interface DataSourceProvider {
    ReadableSource create();
}
