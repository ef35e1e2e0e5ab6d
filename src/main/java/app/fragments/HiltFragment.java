/*
 * Serves as a base fragment that wires dependency components into a list fragment. It lazily
 * builds one FragmentComponents, wraps its context and layout inflater in HiltContextWrapper, and
 * routes view model creation through ApiSerializers.wrapViewModelFactory. Both onAttach overloads
 * create the wrapped context. On the first attach only, they cast the component to ActiveState and
 * the fragment to SettingsAppWarningsFragment.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.composables.ComposeUtilsKt;
import app.di.ComponentHolder;
import app.di2.FragmentComponents;
import app.di2.HiltContextWrapper;
import app.list.BaseListFragment;

import payment.constants.ContextUtils;

import ru.evtatia.sdk.kassa.payments.api.ApiSerializers;

public abstract class HiltFragment extends BaseListFragment implements ComponentHolder {
    /**
     * Volatile and read outside the lock, so the double-checked creation in generatedComponent
     * sees a fully built object.
     */
    public volatile FragmentComponents componentManager;

    public final Object lock;

    public boolean componentInjected;

    public boolean viewModelLoaded;

    public HiltContextWrapper componentContext;

    public HiltFragment() {
        this.lock = new Object();
        this.componentInjected = false;
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            // Set only on the first call, together with the wrapper, so later changes in the base
            // context do not update it.
            this.componentInjected = ContextUtils.isEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a component.
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponents(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and no earlier check has enabled the
        // wrapper. Otherwise the wrapper is created on demand and returned.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        } else {
            this.ensureContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ApiSerializers.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        if (!this.viewModelLoaded) {
            this.viewModelLoaded = true;
            // Only checks the component and fragment types; no members are injected
            ActiveState activeState = (ActiveState) this.generatedComponent();
            SettingsAppWarningsFragment fragment = (SettingsAppWarningsFragment) this;
            activeState.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflter = super.onGetLayoutInflater(savedInstanceState);
        return inflter.cloneInContext(new HiltContextWrapper(inflter, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrappedContext = this.componentContext;
        // Rejects a second attach to a different activity. Once a wrapper exists, its unwrapped
        // context must be this activity, or require fails with the given message.
        ComposeUtilsKt.require(wrappedContext == null || FragmentComponents.unwrapContext(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.viewModelLoaded) {
            this.viewModelLoaded = true;
            ActiveState activeState = (ActiveState) this.generatedComponent();
            SettingsAppWarningsFragment fragment = (SettingsAppWarningsFragment) this;
            activeState.getClass();
        }
    }
}
