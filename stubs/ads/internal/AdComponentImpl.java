// Stand-in for the Google Mobile Ads SDK's generated ad component: it keeps the parts it is built from.
package ads.internal;

public final class AdComponentImpl implements AdComponent {
    public final Object[] parts;

    public AdComponentImpl(AppComponent appComponent, ContextModule contextModule, RenderModule renderModule,
            b6.ConfigModule configModule, k6.EventModule eventModule, l7.ServiceModule serviceModule,
            b6.ConfigModule secondConfigModule, RequestModule requestModule, ListenerModule listenerModule,
            Object appModule, ConfigSource configSource, TimeSource timeSource) {
        this.parts = new Object[] {appComponent, contextModule, renderModule, configModule, eventModule,
                serviceModule, secondConfigModule, requestModule, listenerModule, appModule, configSource, timeSource};
    }
}
