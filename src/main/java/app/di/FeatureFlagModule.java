/*
 * Activity-scope component that keeps the app component, its parent CoreModule and a
 * DependencyProvider, and builds a flag registry. createFlagRegistry fills a map of 30 string
 * keys, each set to Boolean.TRUE, and freezes it. It then bundles the map with a TaggedHolder
 * tagged 12 that carries the same two components.
 */
package app.di;

import app.components.InjectorComponent;
import app.entrypoints.FragmentBuilderEntryPoint;
import app.entrypoints.ViewBuilderEntryPoint;
import app.factory.FactoryBundle;
import app.composables.TaggedHolder;
import app.frozen.FrozenMap;
import app.inject.MapProvider;
import app.maps.MapBuilder;
import app.scopes.ActivityScopeComponent;

public final class FeatureFlagModule implements ActivityScopeComponent, FragmentBuilderEntryPoint, ViewBuilderEntryPoint, InjectorComponent, Marker {
    public final FeatureFlagModule self = this;
    public final AppComponent component;
    public final CoreModule parent;
    public final DependencyProvider navigator;

    public FeatureFlagModule(AppComponent appComponent, CoreModule coreModule) {
        this.component = appComponent;
        this.parent = coreModule;
        // ActivityCallback wraps this provider lazily into MainActivity's auxController.
        this.navigator = new DependencyProvider(appComponent, 0);
    }

    public final FactoryBundle createFlagRegistry() {
        // Called with the same 30 that sizes the builder below.
        ru.evtatia.sdk.auth.ui.compose.i.h(30, "expectedSize");
        // Sized for exactly the 30 put calls that follow. All 30 keys are distinct, so none
        // overwrites another; keep this number and the key count in step.
        MapBuilder map = new MapBuilder(30);
        map.put("Gd.p", Boolean.TRUE);
        map.put("se.i", Boolean.TRUE);
        map.put("xe.g", Boolean.TRUE);
        map.put("be.i", Boolean.TRUE);
        map.put("ze.J", Boolean.TRUE);
        map.put("Rd.j", Boolean.TRUE);
        map.put("Sd.q", Boolean.TRUE);
        map.put("te.q", Boolean.TRUE);
        map.put("ye.P", Boolean.TRUE);
        map.put("Ud.l", Boolean.TRUE);
        map.put("Td.t", Boolean.TRUE);
        map.put("we.d0", Boolean.TRUE);
        map.put("Va.M", Boolean.TRUE);
        map.put("Be.m", Boolean.TRUE);
        map.put("Ce.o", Boolean.TRUE);
        map.put("Vd.p", Boolean.TRUE);
        map.put("Je.v", Boolean.TRUE);
        map.put("af.i", Boolean.TRUE);
        map.put("Ie.r", Boolean.TRUE);
        map.put("Le.y", Boolean.TRUE);
        map.put("We.j", Boolean.TRUE);
        map.put("Oe.l", Boolean.TRUE);
        map.put("Qe.s", Boolean.TRUE);
        map.put("Se.z", Boolean.TRUE);
        map.put("Ye.o", Boolean.TRUE);
        map.put("Te.m", Boolean.TRUE);
        map.put("Ve.k", Boolean.TRUE);
        map.put("Xe.p", Boolean.TRUE);
        map.put("Ee.o", Boolean.TRUE);
        map.put("ef.e", Boolean.TRUE);
        // The built FrozenMap is wrapped in a MapProvider before it goes into the bundle.
        FrozenMap flags = map.build();
        MapProvider mapProvider = new MapProvider(flags);
        // Each call builds a new map, provider and bundle; nothing is kept on this module between
        // calls.
        return new FactoryBundle(mapProvider, new TaggedHolder(12, this.component, this.parent));
    }
}
