/*
 * Abstract list fragment base that gives the fragment a lazily built dependency component and
 * wraps its host context in a FragmentContextWrapper bound to this fragment. generatedComponent
 * creates a single FragmentComponentManager and delegates to it. Both onAttach overloads run
 * initContext, which builds the wrapper once, then fetch the component on the first attach only.
 * getContext and onGetLayoutInflater hand out wrapped contexts in place of the raw host context.
 */
package app.canbus.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x0_2;

import app.composables.ComposeUtilsKt;
import app.di.GeneratedComponentManager;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import app.list.BaseListFragment;

import payment.constants.ContextChecks;

public abstract class HiltFragment extends BaseListFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Set by initContext from ContextChecks on the host context. When true, getContext returns the
     * wrapper even if the host context is now null.
     */
    public boolean contextReady;
    /**
     * Volatile, so a manager built under the lock by one thread is seen fully built by other
     * threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override  // app.di.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check under the lock stops two threads from each building one.
        if(componentManager == null) {
            Object object = lock;
            synchronized(object) {
                if(componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no host context and no ready flag, returns null rather than wrapping
        // a null context.
        if(super.getContext() == null && !contextReady) {
            return null;
        }
        this.initContext();
        return this.componentContext;
    }

    @Override
    public final x0_2 getDefaultViewModelProviderFactory() {
        return ru.evtatia.sdk.kassa.payments.api.a_2.y(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // The flag limits the component lookup to the first attach. The casts require the
        // component to be an InjectionComponent and this fragment to be a VehicleSettingsFragment,
        // or ClassCastException is thrown.
        if(!this.injected) {
            this.injected = true;
            InjectionComponent implFragmentHiltComponents$FragmentC =
                    (InjectionComponent)this.generatedComponent();
            VehicleSettingsFragment vehicleSettingsFragment = (VehicleSettingsFragment)this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater into a new wrapper, so views inflated here get a context
        // tied to this fragment.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public final void initContext() {
        // Built once: later calls, including repeat attaches, keep the first wrapper and the
        // readiness flag computed with it.
        if(this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextReady = ContextChecks.isContextReady(super.getContext());
        }
    }

    @Override  // app.list.BaseListFragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // An attach to an activity other than the one already wrapped fails here, before
        // initContext would silently keep the old wrapper.
        ComposeUtilsKt.require(context == null || FragmentComponentManager.unwrapContext(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if(!this.injected) {
            this.injected = true;
            InjectionComponent implFragmentHiltComponents$FragmentC =
                    (InjectionComponent)this.generatedComponent();
            VehicleSettingsFragment vehicleSettingsFragment = (VehicleSettingsFragment)this;
        }
    }
}
