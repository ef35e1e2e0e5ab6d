/*
 * Component object that keeps the AppComponent and a provider for the retained lifecycle.
 */
package app.di;

import app.components.InjectorComponent;
import app.entrypoints.ActivityBuilderEntryPoint;
import app.entrypoints.RetainedLifecycleEntryPoint;
import app.di3.LazyProvider;
import app.di3.Provider;

public final class CoreModule implements ActivityBuilderEntryPoint, RetainedLifecycleEntryPoint, InjectorComponent {
    public final CoreModule self = this;
    public final AppComponent component;
    public final Provider sdkProvider;

    public CoreModule(AppComponent appComponent) {
        this.component = appComponent;
        // SdkProvider id 0 builds a new RetainedLifecycleImpl on each get; here it is wrapped by
        // LazyProvider.cached.
        this.sdkProvider = LazyProvider.cached(new SdkProvider(0));
    }
}
