/*
 * Lazily creates and caches one dependency component per host, with the creation path picked by
 * the constructor that was used. Kind 0 wraps an application-level holder and assembles the app
 * component from fresh module objects. Kind 1 wraps a fragment and builds its component from the
 * attached activity's component. Kind 2 wraps a CanDataIndicatorView and builds a view component
 * from the nearest enclosing context that supplies a component. Every path uses the same
 * double-checked locking on the volatile field and a per-instance lock.
 */
package app.di2;

import app.composables.ComposeUtilsKt;
import app.database2.SupportUtils;
import app.di.AppComponent;
import app.di.FeatureFlagModule;
import app.di.MainComponent;
import app.di.ScopeModule;
import app.injection.TelephonyProvider;
import app.ui.UiHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import appmodule.ApplicationModule;

import bindings.BindingsModule;

import hilt.GeneratedComponent;
import hilt.GeneratedComponentManager;

import providers.ProvidersModule;

import ru.cyleno.vaglauncher.VagComfortableApp;
import ru.cyleno.vaglauncher.view.CanDataIndicatorView;

import services.ServicesModule;

public final class FragmentComponentManager implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked first null check sees a completely built component.
     */
    public volatile GeneratedComponent component;
    /**
     * Its runtime type must match kind, since each creation path casts it without checking.
     */
    public final Object host;
    public final Object lock;
    public final int kind;

    public FragmentComponentManager(ru.evtatia.sdk.auth.location.di.a_2 appHolder) {
        this.kind = 0;
        this.lock = new Object();
        this.host = appHolder;
    }

    /**
     * Strips ContextWrapper layers but stops at an Activity, which is itself a wrapper; for
     * example, a theme wrapper around an Activity yields the Activity, while wrappers around a
     * non-wrapper context yield that inner context.
     */
    public static final Context unwrapContext(Context context) {
        while (true) {
            boolean z = context instanceof ContextWrapper;
            if (z && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                break;
            }
        }
        return context;
    }

    /**
     * Requires the fragment to be attached, or NullPointerException is thrown, and its host to
     * implement GeneratedComponentManager.
     */
    public MainComponent createComponent() {
        Fragment fragment = (Fragment) this.host;
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        ComposeUtilsKt.require(fragment.getHost() instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        // Unwraps the CanTraceCommand entry point from the host activity and passes its component,
        // feature module and self reference into the new MainComponent.
        FeatureFlagModule coordinator = (FeatureFlagModule) (CanTraceCommand) SupportUtils.unwrapComponent(CanTraceCommand.class, fragment.getHost());
        FeatureFlagModule appComponent = coordinator.self;
        return new MainComponent(coordinator.component, coordinator.featureModule, appComponent);
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            // Kind 0 path: assembles the app-level component from a
                            // TelephonyProvider over the holder's field and four freshly created
                            // modules.
                            ru.evtatia.sdk.auth.location.di.a_2 coordinator = (ru.evtatia.sdk.auth.location.di.a_2) this.host;
                            TelephonyProvider referencesNetworkFeatures =
                                    new TelephonyProvider(
                                            (VagComfortableApp) coordinator.b, 4);
                            ApplicationModule accessLogRepository = new ApplicationModule();
                            BindingsModule handleProblemEffectHandler = new BindingsModule();
                            ProvidersModule currentTimeMillis = new ProvidersModule(7);
                            ServicesModule loadZigbeeDeviceInfo = new ServicesModule();
                            this.component =
                                    new AppComponent(
                                            referencesNetworkFeatures,
                                            accessLogRepository,
                                            handleProblemEffectHandler,
                                            currentTimeMillis,
                                            loadZigbeeDeviceInfo);
                        }
                    }
                }
                return this.component;
            // Kind 1 path, set only by the Fragment constructor.
            case 1:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createComponent();
                        }
                    }
                }
                return this.component;
            // Any kind other than 0 or 1, which only the view constructor sets.
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createViewComponent();
                        }
                    }
                }
                return this.component;
        }
    }

    /**
     * The view must sit inside a Fragment or Activity context that implements
     * GeneratedComponentManager, not directly under the application.
     */
    public ScopeModule createViewComponent() {
        Context context = ((CanDataIndicatorView) this.host).getContext();
        // Walk up the wrappers until a context that provides a component is found
        while (true) {
            // Stops at the first context implementing GeneratedComponentManager or the first
            // non-wrapper, so the loop ends even when no manager is found.
            if (!(context instanceof ContextWrapper) || GeneratedComponentManager.class.isInstance(context)) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If the walk ended at the application, require reports it, and context is cleared so the
        // instanceof test below cannot succeed.
        if (context == UiHelpers.findApplication(context.getApplicationContext())) {
            ComposeUtilsKt.require(false, "%s, Hilt view cannot be created using the application context. Use a Hilt Fragment or Activity context.", ((CanDataIndicatorView) this.host).getClass());
            context = null;
        }
        // Also reached when the walk ended on a non-wrapper context that supplies no component.
        if (!(context instanceof GeneratedComponentManager)) {
            throw new IllegalStateException(((CanDataIndicatorView) this.host).getClass() + ", Hilt view must be attached to an @AndroidEntryPoint Fragment or Activity.");
        }
        // Unwraps the CloseWindowContinuation entry point from that context; only its component
        // goes into the ScopeModule.
        FeatureFlagModule coordinator = (FeatureFlagModule) (CloseWindowContinuation) SupportUtils.unwrapComponent(CloseWindowContinuation.class, (GeneratedComponentManager) context);
        FeatureFlagModule self = coordinator.self;
        return new ScopeModule(coordinator.component);
    }

    public FragmentComponentManager(Fragment fragment) {
        this.kind = 1;
        this.lock = new Object();
        this.host = fragment;
    }

    public FragmentComponentManager(CanDataIndicatorView canDataIndicatorView) {
        this.kind = 2;
        this.lock = new Object();
        this.host = canDataIndicatorView;
    }
}
