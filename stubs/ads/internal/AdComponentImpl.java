// Stand-in for the Google Mobile Ads SDK's generated ad component. The ads SDK is not rebuilt here:
// nothing reads the parts it is built from.
package ads.internal;

public final class AdComponentImpl implements AdComponent {
    public AdComponentImpl(AppComponent appComponent, ContextModule contextModule, RenderModule renderModule,
            ConfigModule configModule, EventModule eventModule, ServiceModule serviceModule,
            ConfigModule secondConfigModule, RequestModule requestModule, ListenerModule listenerModule,
            Object appModule, ConfigSource configSource, TimeSource timeSource) {
    }
}
