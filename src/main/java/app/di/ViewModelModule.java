/*
 * Component for the CAN bus service that keeps the app component and three ServiceFactory objects
 * built with this module.
 */
package app.di;

import app.canbus.CanBusServiceInjector;
import app.components.InjectorComponent;

public final class ViewModelModule implements InjectorComponent, CanBusServiceInjector {
    public final AppComponent component;
    public final ServiceFactory factoryOne;
    public final ServiceFactory factoryTwo;
    public final ServiceFactory factoryThree;

    public ViewModelModule(AppComponent appComponent) {
        this.component = appComponent;
        this.factoryOne = new ServiceFactory(appComponent, this, 1, 0);
        this.factoryTwo = new ServiceFactory(appComponent, this, 2, 0);
        // Field names do not follow the third argument: factoryThree passes 0, while factoryOne
        // and factoryTwo pass 1 and 2.
        this.factoryThree = new ServiceFactory(appComponent, this, 0, 0);
    }
}
