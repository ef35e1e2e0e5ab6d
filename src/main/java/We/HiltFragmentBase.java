/*
 * Base for the settings fragment that wraps the framework context and layout inflater and does a
 * one-time component lookup on attach. getContext and both onAttach overloads go through
 * initContext, which builds componentContext once and records injected. The component manager is
 * created at most once under lock and shared by b() and the attach paths.
 */
package We;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.x0_2;

import app.list.BaseListFragment;

public abstract class HiltFragmentBase extends BaseListFragment implements h8.b_2 {
	public f8.j_2 componentContext;

	public boolean injected;

	public volatile f8.f_2 componentManager;

	public final Object lock = new Object();

	public boolean componentInjected = false;

	@NonNull
	@Override
	public final Object b() {
		// Double-checked creation: the volatile field lets the unlocked read see a fully built
		// manager, and the second null check under the lock keeps two threads from each creating
		// one.
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new f8.f_2(this);
				}
			}
		}
		return componentManager.b();
	}

	@Nullable
	@Override
	public final Context getContext() {
		// Before attach, with no base context and injected not yet set true, null is returned
		// instead of a wrapper.
		if (super.getContext() == null && !injected) {
			return null;
		} else {
			initContext();
			return componentContext;
		}
	}

	@NonNull
	@Override
	public final x0_2 getDefaultViewModelProviderFactory() {
		return ru.evtatia.sdk.kassa.payments.api.a_2.y(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initContext();
		// componentInjected limits the lookup to the first attach; the casts throw
		// ClassCastException unless b() gives a MetricsCatalogState and this is a
		// SettingsIndicatorsFragment.
		if (!componentInjected) {
			componentInjected = true;
			MetricsCatalogState component = (MetricsCatalogState) b();
			SettingsIndicatorsFragment fragment = (SettingsIndicatorsFragment) this;
			component.getClass();
		}
	}

	@NonNull
	@Override
	public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// The clone uses a new f8.j_2 built from the original inflater and this fragment, so views
		// inflated through it get that context.
		return onGetLayoutInflater.cloneInContext(new f8.j_2(onGetLayoutInflater, this));
	}

	public final void initContext() {
		// Built only on the first call, so later calls keep the same componentContext and injected
		// value.
		if (componentContext == null) {
			Context context = super.getContext();
			componentContext = new f8.j_2(context, this);
			injected = D0.c_2.C(super.getContext());
		}
	}

	@Override
	public final void onAttach(@Nullable Activity activity) {
		super.onAttach(activity);
		f8.j_2 fragmentContextWrapper = componentContext;
		// Passes when no wrapper exists yet or when f8.f_2.d of the existing wrapper returns the
		// activity now being attached.
		f3.f_2.o(fragmentContextWrapper == null || f8.f_2.d(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContext();
		if (!componentInjected) {
			componentInjected = true;
			MetricsCatalogState component = (MetricsCatalogState) b();
			SettingsIndicatorsFragment fragment = (SettingsIndicatorsFragment) this;
			component.getClass();
		}
	}
}
