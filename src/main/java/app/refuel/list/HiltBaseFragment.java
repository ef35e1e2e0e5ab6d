/*
 * Prepares a fragment for injection. It wraps the host context, lazily creates a single
 * componentManager, and on attach injects the router once into the RefuelListFragment subclass.
 * getContext, the layout inflater and the view-model factory all go through the wrapper or the
 * component. Attach has to run before injection, because injectIfNeeded reads the router from the
 * component that b returns.
 */
package app.refuel.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x0_2;

import app.carbrand.BrandFragment;

import di.FragmentComponentImpl;

public abstract class HiltBaseFragment extends BrandFragment implements h8.b_2 {

    public f8.j_2 contextWrapper;
    public boolean contextReady;
    public volatile f8.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b(){
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f8.f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and contextReady is false. Otherwise it
        // ensures the wrapper exists and returns it.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final x0_2 getDefaultViewModelProviderFactory() {
        return ru.evtatia.sdk.kassa.payments.api.a_2.y(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is built only once, so later calls keep the first wrapper even if the base
        // context changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new f8.j_2(context, this);
            contextReady = D0.c_2.C(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before the lookup, so the second attach callback does not inject again.
        // The cast means only RefuelListFragment instances can pass through here.
        if (!injected) {
            injected = true;
            RefuelListFragmentInjector injector = (RefuelListFragmentInjector) b();
            ((RefuelListFragment) this).eventsHandler =
                    (com.github.terrakok.cicerone.Router) ((FragmentComponentImpl) injector).singletonComponent.eventsHandlerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new f8.j_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        f8.j_2 wrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet, or when the wrapper's base is this same
        // activity; the message goes with the case where it does not hold.
        f3.f_2.o(wrapper == null || f8.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectIfNeeded();
    }
}
