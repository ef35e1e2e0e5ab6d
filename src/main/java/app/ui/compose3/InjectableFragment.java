/*
 * Fragment base that supplies a dependency component and a wrapped Context. A component manager is
 * created lazily under a lock. The base context is wrapped in a FragmentContextWrapper, which
 * getContext returns and which layout inflaters are cloned into. Both onAttach overloads build the
 * wrapper first and then inject the router once. injectOnce casts this to FuelTypesFragment, so
 * only that subclass can use it.
 */
package app.ui.compose3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.carbrand.BrandFragment;

import app.composables.ComposeUtilsKt;

import app.di.MainComponent;

import app.di2.FragmentComponentManager;

import app.di2.FragmentContextWrapper;

import app.hilt.internal.GeneratedComponentManager;

import com.github.terrakok.cicerone.Router;

import payment.constants.ContextUtils;

public abstract class InjectableFragment extends BrandFragment implements GeneratedComponentManager {
    /**
     * volatile makes a manager written under the lock visible to threads that read it outside the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    public boolean needsContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test keeps later calls cheap, and the second test
        // under the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, and null is returned unless needsContextFix was
        // already set by an earlier ensureContext.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ru.evtatia.sdk.kassa.payments.api.a_2.y(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper only once, so later calls keep the first base context. needsContextFix
     * records whether that context passed isHiltContext.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.needsContextFix = ContextUtils.isHiltContext(super.getContext());
        }
    }

    /**
     * The injected flag makes a second onAttach skip this step. This must be a FuelTypesFragment
     * and the component a ScreenMarker-typed MainComponent, or the casts throw.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FuelTypesFragment) this).navigator = (Router) ((MainComponent) ((ScreenMarker) generatedComponent())).singletonComponent.routerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets a new wrapper around the inflater's own context. This is separate
        // from the cached contextWrapper.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet, or when the wrapper unwraps to this same activity.
        // Attaching again with a different activity fails this check.
        ComposeUtilsKt.require(fragmentContextWrapper == null || FragmentComponentManager.unwrapContext(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
