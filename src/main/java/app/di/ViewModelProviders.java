/*
 * View-model-scope component that keeps the app component, a k0_2 value and thirty-two
 * ServiceFactory slots. Each slot gets this component, a distinct index from 0 to 31 and a final
 * argument of 1, where ViewModelModule passes 0. createWalletBuilder is its only direct builder,
 * wrapping the app's SettingsStore in a new ServiceAdapter on each call.
 */
package app.di;

import androidx.lifecycle.k0_2;

import app.classfile.ServiceAdapter;
import app.components.InjectorComponent;
import app.scopes.ViewModelScopeComponent;
import app.settings5.SettingsStore;

public final class ViewModelProviders implements ViewModelScopeComponent, InjectorComponent {
    public final AppComponent component;
    /**
     * Kept exactly as given to the constructor; it is not passed to any slot here.
     */
    public final k0_2 lifecycleOwner;
    /**
     * Slot fields are numbered in declaration order, and that number matches the factory index
     * except for slots 11, 12, 24 and 25.
     */
    public final ServiceFactory providerSlot0;
    public final ServiceFactory providerSlot1;
    public final ServiceFactory providerSlot2;
    public final ServiceFactory providerSlot3;
    public final ServiceFactory providerSlot4;
    public final ServiceFactory providerSlot5;
    public final ServiceFactory providerSlot6;
    public final ServiceFactory providerSlot7;
    public final ServiceFactory providerSlot8;
    public final ServiceFactory providerSlot9;
    public final ServiceFactory providerSlot10;
    public final ServiceFactory providerSlot11;
    public final ServiceFactory providerSlot12;
    public final ServiceFactory providerSlot13;
    public final ServiceFactory providerSlot14;
    public final ServiceFactory providerSlot15;
    public final ServiceFactory providerSlot16;
    public final ServiceFactory providerSlot17;
    public final ServiceFactory providerSlot18;
    public final ServiceFactory providerSlot19;
    public final ServiceFactory providerSlot20;
    public final ServiceFactory providerSlot21;
    public final ServiceFactory providerSlot22;
    public final ServiceFactory providerSlot23;
    public final ServiceFactory providerSlot24;
    public final ServiceFactory providerSlot25;
    public final ServiceFactory providerSlot26;
    public final ServiceFactory providerSlot27;
    public final ServiceFactory providerSlot28;
    public final ServiceFactory providerSlot29;
    public final ServiceFactory providerSlot30;
    public final ServiceFactory providerSlot31;

    /**
     * Each ServiceFactory receives this before the constructor has finished, so later slot fields
     * are still null at that moment. A factory must not read sibling slots while it is being
     * built.
     */
    public ViewModelProviders(AppComponent appComponent, CoreModule coreModule, k0_2 k0_2Var) {
        this.component = appComponent;
        this.lifecycleOwner = k0_2Var;
        this.providerSlot0 = new ServiceFactory(appComponent, this, 0, 1);
        this.providerSlot1 = new ServiceFactory(appComponent, this, 1, 1);
        this.providerSlot2 = new ServiceFactory(appComponent, this, 2, 1);
        this.providerSlot3 = new ServiceFactory(appComponent, this, 3, 1);
        this.providerSlot4 = new ServiceFactory(appComponent, this, 4, 1);
        this.providerSlot5 = new ServiceFactory(appComponent, this, 5, 1);
        this.providerSlot6 = new ServiceFactory(appComponent, this, 6, 1);
        this.providerSlot7 = new ServiceFactory(appComponent, this, 7, 1);
        this.providerSlot8 = new ServiceFactory(appComponent, this, 8, 1);
        this.providerSlot9 = new ServiceFactory(appComponent, this, 9, 1);
        this.providerSlot10 = new ServiceFactory(appComponent, this, 10, 1);
        // Slots 11 and 12 swap indices: providerSlot11 gets 12 and providerSlot12 gets 11.
        // Renaming or reordering these fields must keep each field paired with its current index.
        this.providerSlot11 = new ServiceFactory(appComponent, this, 12, 1);
        this.providerSlot12 = new ServiceFactory(appComponent, this, 11, 1);
        this.providerSlot13 = new ServiceFactory(appComponent, this, 13, 1);
        this.providerSlot14 = new ServiceFactory(appComponent, this, 14, 1);
        this.providerSlot15 = new ServiceFactory(appComponent, this, 15, 1);
        this.providerSlot16 = new ServiceFactory(appComponent, this, 16, 1);
        this.providerSlot17 = new ServiceFactory(appComponent, this, 17, 1);
        this.providerSlot18 = new ServiceFactory(appComponent, this, 18, 1);
        this.providerSlot19 = new ServiceFactory(appComponent, this, 19, 1);
        this.providerSlot20 = new ServiceFactory(appComponent, this, 20, 1);
        this.providerSlot21 = new ServiceFactory(appComponent, this, 21, 1);
        this.providerSlot22 = new ServiceFactory(appComponent, this, 22, 1);
        this.providerSlot23 = new ServiceFactory(appComponent, this, 23, 1);
        // The same swap applies to slots 24 and 25; every index from 0 to 31 still appears exactly
        // once.
        this.providerSlot24 = new ServiceFactory(appComponent, this, 25, 1);
        this.providerSlot25 = new ServiceFactory(appComponent, this, 24, 1);
        this.providerSlot26 = new ServiceFactory(appComponent, this, 26, 1);
        this.providerSlot27 = new ServiceFactory(appComponent, this, 27, 1);
        this.providerSlot28 = new ServiceFactory(appComponent, this, 28, 1);
        this.providerSlot29 = new ServiceFactory(appComponent, this, 29, 1);
        this.providerSlot30 = new ServiceFactory(appComponent, this, 30, 1);
        this.providerSlot31 = new ServiceFactory(appComponent, this, 31, 1);
    }

    public final ServiceAdapter createWalletBuilder() {
        // Reads the store from the same app-component provider that ActivityCallback uses for
        // MainActivity.settingsStore; whether both get one shared instance depends on that
        // provider.
        return new ServiceAdapter((SettingsStore) this.component.settingsStoreProvider.get());
    }
}
