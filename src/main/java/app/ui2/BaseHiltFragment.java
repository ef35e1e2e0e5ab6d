/*
 * Base fragment that creates a component manager on first use and wraps its own context.
 * ensureContext builds the wrapper once on first attach, and getContext and the layout inflater
 * then hand it out. b() creates the manager under a lock and returns the manager's result. Both
 * onAttach overloads run the same one-time injection step, guarded by injectedOnAttach.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x0_2;

import app.list.BaseListFragment;

public abstract class BaseHiltFragment extends BaseListFragment implements h8.b_2 {
    public f8.j_2 componentContext;
    public volatile f8.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injectedOnAttach = false;

    @Override
    public final Object b() {
        // Uses double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock stops two threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f8.f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Before attach, when the base fragment has no context and contextInjected is false,
        // returns null instead of wrapping a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final x0_2 getDefaultViewModelProviderFactory() {
        return ru.evtatia.sdk.kassa.payments.api.a_2.y(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The flag makes the injection step run only once, even when both onAttach overloads are
        // called for the same attach.
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            CanTraceCommand component = (CanTraceCommand) b();
            WallpapersFragment fragment = (WallpapersFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated for this fragment get a context wrapped
        // around this fragment.
        return inflater.cloneInContext(new f8.j_2(inflater, this));
    }

    public final void ensureContext() {
        // The wrapper is built only once, and later calls keep it even if the base context
        // changes.
        if (componentContext == null) {
            componentContext = new f8.j_2(super.getContext(), this);
            contextInjected = D0.c_2.C(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes only when no wrapper exists yet or the existing one maps to this
        // activity, which is the case the message describes.
        f3.f_2.o(
                componentContext == null
                        || f8.f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            CanTraceCommand component = (CanTraceCommand) b();
            WallpapersFragment fragment = (WallpapersFragment) this;
            component.getClass();
        }
    }
}
