// Stand-in for the Google Mobile Ads SDK's internal ad component builder interface.
package ads.internal;

public interface ComponentBuilder {
    ComponentBuilder setConfigSource(ConfigSource configSource);

    ComponentBuilder setTimeSource(TimeSource timeSource);

    AdComponent build();
}
