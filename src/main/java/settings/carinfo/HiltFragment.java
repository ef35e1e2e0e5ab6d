/*
 * Base list fragment that wires a generated component into its lifecycle. It creates one
 * FragmentComponentManager on demand and wraps the host context and the layout inflater in a
 * FragmentContextWrapper. On the first attach it fetches the component and casts itself to
 * CarInfoFragment. initContext must run before componentContext is read, and getContext and both
 * onAttach overloads call it.
 */
package settings.carinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x0_2;

import app.di.GeneratedComponentManager;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import app.composables.ComposeUtilsKt;
import app.list.BaseListFragment;
import payment.constants.PaymentConstants;
import ru.evtatia.sdk.kassa.payments.api.a_2;

public abstract class HiltFragment extends BaseListFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextInjected;

    /**
     * volatile lets the unlocked check in generatedComponent see a fully built manager;
     * componentLock ensures at most one manager is created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so the component is fetched only once, whichever onAttach overload
     * runs.
     */
    public boolean injectedFlag = false;

    @Override
    public final Object generatedComponent() {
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
        // Returns null only when the host has no context and contextInjected is false; otherwise
        // it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            initContext();
            return this.componentContext;
        }
    }

    @Override
    public final x0_2 getDefaultViewModelProviderFactory() {
        return a_2.y(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContext();

        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // The component must implement ViewModelMarker and this fragment must be a
            // CarInfoFragment, or the casts throw ClassCastException.
            ViewModelMarker componentHolder = (ViewModelMarker) generatedComponent();
            CarInfoFragment fragment = (CarInfoFragment) this;
            componentHolder.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater creates views with a context wrapping the default inflater and this
        // fragment.
        return defaultInflater.cloneInContext(new FragmentContextWrapper(defaultInflater, this));
    }

    public final void initContext() {
        // Runs once: later calls keep the first wrapper and the contextInjected value read with
        // it.
        if (this.componentContext == null) {
            Context wrappedContext = super.getContext();
            this.componentContext = new FragmentContextWrapper(wrappedContext, this);
            this.contextInjected = PaymentConstants.isContextInjected(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper wrapperContext = this.componentContext;
        // Attaching again passes the require only if the existing wrapper resolves to this same
        // activity.
        boolean alreadyInjected = (wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity);
        ComposeUtilsKt.require(alreadyInjected, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContext();

        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ViewModelMarker componentHolder = (ViewModelMarker) generatedComponent();
            CarInfoFragment fragment = (CarInfoFragment) this;
            componentHolder.getClass();
        }
    }
}
