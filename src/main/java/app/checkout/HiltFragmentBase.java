/*
 * A fragment base class that builds its component manager lazily and wraps its Context, and then
 * injects a router on first attach. The manager is created once under double-checked locking, and
 * b() hands out what it produces. Both onAttach overloads create the wrapper context and run
 * injection. Inflaters and getContext both use that wrapper, so views and callers see the
 * component-aware context. Injection casts this to CheckoutFragment, so only that subclass can use
 * it.
 */
package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x0_2;

import app.carbrand.BrandFragment;

import app.di.MainComponent;

public abstract class HiltFragmentBase extends BrandFragment implements h8.b_2 {
    public f8.j_2 componentContext;
    public boolean contextInjected;
    /**
     * Marked volatile so the unlocked null check in b() sees a fully built manager from another
     * thread.
     */
    public volatile f8.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // The first check skips locking once the manager exists; the second, under componentLock,
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f8.f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and the wrapper check has not passed;
        // otherwise callers get the wrapper and never the raw context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final x0_2 getDefaultViewModelProviderFactory() {
        return ru.evtatia.sdk.kassa.payments.api.a_2.y(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // The wrapper is built once. Later calls keep the first one even if super.getContext() has
        // changed.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new f8.j_2(context, this);
            this.contextInjected = D0.c_2.C(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the lookup, so a second attach, through either onAttach
            // overload, never reassigns router.
            this.injected = true;
            RestoredBaseline entryPoint = (RestoredBaseline) b();
            ((CheckoutFragment) this).router =
                    (com.github.terrakok.cicerone.Router) ((MainComponent) entryPoint).component.routerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a wrapper around the original inflater, so views inflated here
        // resolve through the component-aware context.
        return inflater.cloneInContext(new f8.j_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        f8.j_2 wrapper = this.componentContext;
        // The condition holds on the first attach, when no wrapper exists yet, or when the
        // existing wrapper's context is this same activity.
        f3.f_2.o(
                wrapper == null
                        || f8.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }
}
