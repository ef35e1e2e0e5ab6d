/*
 * Creates the component for CanBusWorkerService on first request and returns the same instance
 * while the field stays set. It requires the service's application to implement
 * GeneratedComponentManager, then builds a ViewModelModule from the application component's self
 * reference.
 */
package app.di2;

import app.composables.ComposeUtilsKt;
import app.database2.SupportUtils;
import app.di.AppComponent;
import app.di.ViewModelModule;

import android.app.Application;

import hilt.GeneratedComponentManager;

import ru.cyleno.vaglauncher.service.CanBusWorkerService;

public final class ServiceComponentManager implements GeneratedComponentManager {

    public ViewModelModule component;
    public final CanBusWorkerService service;

    public ServiceComponentManager(CanBusWorkerService service) {
        this.service = service;
    }

    @Override
    public final Object generatedComponent() {
        // Creation runs whenever the field is still null; no lock is taken.
        if (this.component == null) {
            Object[] objArr = new Object[1];
            Application application = this.service.getApplication();
            boolean z = application instanceof GeneratedComponentManager;
            objArr[0] = application.getClass();
            // The format argument puts the actual application class into the message.
            ComposeUtilsKt.require(z, "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", objArr);
            AppComponent delegate = ((AppComponent) (ApplicationEntryPoint) SupportUtils.unwrapComponent(ApplicationEntryPoint.class, application)).self;
            this.component = new ViewModelModule(delegate);
        }
        return this.component;
    }
}
