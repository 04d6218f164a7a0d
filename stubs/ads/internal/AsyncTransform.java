// Stand-in for Guava's AsyncFunction as used by the Google Mobile Ads SDK.
package ads.internal;

public interface AsyncTransform {
    ResultFuture apply(Object input);
}
