/*
 * Collects the modules and sources for an AdComponent and assembles them in build(). The two
 * setters return this for chaining. The four module fields have no setters here and are assigned
 * directly. build() stops unless those four are set, while configSource and timeSource pass
 * through unchecked and may be null.
 */
package ads.internal;

import dagger.internal.Preconditions;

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
        // checkBuilderRequirement throws IllegalStateException naming the class when a module is
        // null, so a missing module fails here rather than later inside the component.
        Preconditions.checkBuilderRequirement(this.requestModule, RequestModule.class);
        Preconditions.checkBuilderRequirement(this.listenerModule, ListenerModule.class);
        Preconditions.checkBuilderRequirement(this.renderModule, RenderModule.class);
        Preconditions.checkBuilderRequirement(this.contextModule, ContextModule.class);
        // ConfigModule, EventModule, ServiceModule and the app module are created anew on every
        // build, and the two ConfigModule arguments are separate instances.
        return new AdComponentImpl(this.appComponent, this.contextModule, this.renderModule, new ConfigModule(), new EventModule(), new ServiceModule(), new ConfigModule(), this.requestModule, this.listenerModule, ExtractorUtil.newAppModule(), this.configSource, this.timeSource);
    }
}
