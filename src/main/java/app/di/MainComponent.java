/*
 * Fragment-scope component that implements the injector interface of every listed feature package.
 * It keeps what those injections draw on: the app component, the feature module, and five
 * providers, one for each IndexedProvider index.
 */
package app.di;

import app.components.InjectorComponent;
import app.inject.DelegatingProvider;
import app.di3.Provider;
import app.scopes.FragmentScopeComponent;

public final class MainComponent implements FragmentScopeComponent, InjectorComponent,
        app.features.alder.FragmentInjector, app.features.aspen.FragmentInjector,
        app.features.birch.FragmentInjector, app.features.cedar.FragmentInjector,
        app.features.cypress.FragmentInjector, app.features.elm.FragmentInjector,
        app.features.fir.FragmentInjector, app.features.hazel.FragmentInjector,
        app.features.juniper.FragmentInjector, app.features.larch.FragmentInjector,
        app.features.linden.FragmentInjector, app.features.maple.FragmentInjector,
        app.features.oak.FragmentInjector, app.features.olive.FragmentInjector,
        app.features.pine.FragmentInjector, app.features.poplar.FragmentInjector,
        app.features.rowan.FragmentInjector, app.features.spruce.FragmentInjector,
        app.features.willow.FragmentInjector, app.features.yew.FragmentInjector,
        app.features.acacia.FragmentInjector, app.widgets.FragmentInjector,
        app.features.almond.FragmentInjector, app.features.ash.FragmentInjector,
        app.features.bamboo.FragmentInjector, app.features.beech.FragmentInjector,
        app.features.cherry.FragmentInjector, app.features.chestnut.FragmentInjector,
        app.features.ebony.FragmentInjector, app.handlers.FragmentInjector,
        app.features.fig.FragmentInjector, app.features.hawthorn.FragmentInjector,
        app.features.hemlock.FragmentInjector, app.features.holly.FragmentInjector,
        app.features.laurel.FragmentInjector, app.features.lemon.FragmentInjector,
        app.features.magnolia.FragmentInjector, app.features.mango.FragmentInjector,
        app.features.myrtle.FragmentInjector, app.features.palm.FragmentInjector,
        app.features.peach.FragmentInjector, app.features.pear.FragmentInjector {
    // Handed to each IndexedProvider, which reads its own providers from it on every get.
    public final AppComponent component;
    public final FeatureFlagModule featureModule;
    // Index 0, which yields EvveRioDependencies.
    public final IndexedProvider firstProvider;
    // Index 1 behind a DelegatingProvider; the underlying provider yields ProviderHolder objects.
    public final Provider lazyProvider;
    // Holds index 2 (EmailValidator) despite its name; thirdProvider is index 3 and fourthProvider
    // is index 4.
    public final IndexedProvider secondProvider;
    public final IndexedProvider thirdProvider;
    public final IndexedProvider fourthProvider;

    public MainComponent(AppComponent appComponent, CoreModule coreModule, FeatureFlagModule featureFlagModule) {
        this.component = appComponent;
        this.featureModule = featureFlagModule;
        this.firstProvider = new IndexedProvider(appComponent, 0);
        IndexedProvider indexedProvider = new IndexedProvider(appComponent, 1);
        DelegatingProvider delegatingProvider = new DelegatingProvider();
        // instance starts as DelegatingProvider.ABSENT and the index-1 provider becomes the
        // delegate. Both are set before the wrapper is stored in lazyProvider.
        delegatingProvider.instance = DelegatingProvider.ABSENT;
        delegatingProvider.delegate = indexedProvider;
        this.lazyProvider = delegatingProvider;
        this.secondProvider = new IndexedProvider(appComponent, 2);
        this.thirdProvider = new IndexedProvider(appComponent, 3);
        this.fourthProvider = new IndexedProvider(appComponent, 4);
    }
}
