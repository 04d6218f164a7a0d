// Stand-in for the Google Mobile Ads SDK's source of one kind of request signal.
package ads.internal;

public interface SignalSource {
    int getType();

    ResultFuture produce();
}
