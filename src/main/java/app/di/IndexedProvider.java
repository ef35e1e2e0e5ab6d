/*
 * Provider whose index selects what get builds: 0 gives EvveRioDependencies from three
 * app-component providers, 1 a ProviderHolder around this provider, 2 and 3 the email and password
 * validators, and 4 an ErrorMessageMapper. Each branch constructs a new object on every call.
 */
package app.di;

import app.concurrency.AppDispatchers;
import app.fisdata.EvveRioDataSource;
import app.di3.Provider;
import app.evverio.switcher.EvveRioDependencies;
import app.resources.StringResources;
import app.marker.TelemetryController;
import app.validation.EmailValidator;
import app.validation.ErrorMessageMapper;
import app.validation.PasswordValidator;

public final class IndexedProvider implements Provider {
    public final AppComponent component;
    public final int index;

    public IndexedProvider(AppComponent appComponent, int i) {
        this.component = appComponent;
        this.index = i;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = this.component;
        int i = this.index;
        if (i == 0) {
            return new EvveRioDependencies((EvveRioDataSource) appComponent.evveRioDataSourceProvider.get(), (TelemetryController) appComponent.telemetryControllerProvider.get(), (AppDispatchers) appComponent.dispatchersProvider.get());
        }
        if (i == 1) {
            // Passes this same index-1 provider to the holder rather than a new one.
            return new ProviderHolder(this);
        }
        if (i == 2) {
            return new EmailValidator();
        }
        if (i == 3) {
            return new PasswordValidator();
        }
        if (i == 4) {
            return new ErrorMessageMapper((StringResources) appComponent.stringResourcesProvider.get());
        }
        // Indices outside 0 to 4 fail with an AssertionError that carries the bad index.
        throw new AssertionError(i);
    }
}
