/*
 * List fragment base that lazily builds a component manager, wraps its host context and layout
 * inflater in f8.j_2 objects tied to this fragment, and fills imageLoaderProvider once. Both
 * onAttach overloads call the superclass first, so super.getContext() is set before ensureContext
 * captures it. They share the injected flag, so a later attach injects nothing. Injection casts
 * b() to RestoredBaseline and MainComponent and casts this to SettingsFragment, so the running
 * instance must be a SettingsFragment.
 */
package app.carselection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x0_2;

import app.di.MainComponent;
import app.list.BaseListFragment;

public abstract class HiltBaseFragment extends BaseListFragment implements h8.b_2 {

	public boolean contextReady;
	public f8.j_2 componentContext;
	/**
	 * Volatile so the unlocked null check in b() sees a manager that another thread has fully
	 * built and published under componentLock.
	 */
	public volatile f8.f_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object b() {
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
		// Before attach, with no base context and contextReady still false, this returns null
		// instead of building a wrapper around a null context.
		if (super.getContext() == null && !contextReady) {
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
		// Injects the fragment's dependencies only on the first attach.
		if (!injected) {
			injected = true;
			RestoredBaseline baseline = (RestoredBaseline) b();
			((SettingsFragment) this).imageLoaderProvider = i8.c_2.a(((MainComponent) baseline).component.sharedModule);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// The condition is evaluated before ensureContext, so it compares against the wrapper from
		// any earlier attach, not one built during this call.
		f3.f_2.o(componentContext == null || f8.f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContext();
		if (!injected) {
			injected = true;
			RestoredBaseline baseline = (RestoredBaseline) b();
			((SettingsFragment) this).imageLoaderProvider = i8.c_2.a(((MainComponent) baseline).component.sharedModule);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		return inflater.cloneInContext(new f8.j_2(inflater, this));
	}

	public final void ensureContext() {
		if (componentContext == null) {
			Context context = super.getContext();
			componentContext = new f8.j_2(context, this);
			contextReady = D0.c_2.C(super.getContext());
		}
	}
}
