package ads.internal;

import ta.ExtractorUtil;

public final class AdComponentBuilder implements ComponentBuilder {
    public RenderModule renderModule;
    public RequestModule requestModule;
    public ListenerModule listenerModule;
    public ContextModule contextModule;
    public ConfigSource configSource;
    public TimeSource timeSource;
    public final AppComponent appComponent;

    public AdComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override // ads.internal.ComponentBuilder
    public final ComponentBuilder setConfigSource(ConfigSource configSource) {
        this.configSource = configSource;
        return this;
    }

    @Override // ads.internal.ComponentBuilder
    public final ComponentBuilder setTimeSource(TimeSource timeSource) {
        this.timeSource = timeSource;
        return this;
    }

    @Override // ads.internal.ComponentBuilder
    public final AdComponent build() {
        com.onesignal.i0_2.f0(this.requestModule, RequestModule.class);
        com.onesignal.i0_2.f0(this.listenerModule, ListenerModule.class);
        com.onesignal.i0_2.f0(this.renderModule, RenderModule.class);
        com.onesignal.i0_2.f0(this.contextModule, ContextModule.class);
        return new AdComponentImpl(this.appComponent, this.contextModule, this.renderModule, new b6.ConfigModule(), new k6.EventModule(), new l7.ServiceModule(), new b6.ConfigModule(), this.requestModule, this.listenerModule, ExtractorUtil.newAppModule(), this.configSource, this.timeSource);
    }
}
