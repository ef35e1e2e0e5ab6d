/*
 * Component for background services that keeps only the AppComponent it was created from.
 */
package app.di;

import app.components.InjectorComponent;
import app.services.BackgroundServiceInjector;

public final class ScopeModule implements InjectorComponent, BackgroundServiceInjector {
    public final AppComponent component;

    public ScopeModule(AppComponent appComponent) {
        this.component = appComponent;
    }
}
