/*
 * Base class for a fragment that gets its dependencies from a lazily built component and gives
 * callers a wrapped context. Each onAttach overload first builds the context wrapper and then
 * injects members. Injection happens once: it casts this to CustomPageFragment and fills its store
 * factory, block registry, router and navigation field from the component's providers. The
 * component manager is created at most once under a lock, and the injection flag keeps a repeated
 * attach from injecting again.
 */
package app.flow3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.PasswordFlowDependencies;
import app.carbrand.BrandFragment;
import app.composables.ComposeUtilsKt;
import app.descriptors.DescriptorRegistry;
import app.di.AppComponent;
import app.di.MainComponent;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import app.di3.LazyProvider;
import app.concurrency.AppDispatchers;
import app.hilt.GeneratedComponentManager;
import com.github.terrakok.cicerone.Router;
import payment.constants.ContextUtils;

public abstract class HiltFragment extends BrandFragment implements GeneratedComponentManager {
  public FragmentContextWrapper contextWrapper;
  public boolean contextInjected;
  /**
   * Volatile so that the double-checked creation in generatedComponent hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  /**
   * Set before any field is filled, so a second onAttach call skips injection.
   */
  public boolean injectionDone = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only while there is no base context and none was injected; otherwise the
    // wrapper is built on demand and returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ru.evtatia.sdk.kassa.payments.api.a_2.y(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContext() {
    // Built only once, so later calls keep the first wrapper; the Activity overload of onAttach
    // checks that the wrapper still matches the attached activity.
    if (contextWrapper == null) {
      Context base = super.getContext();
      contextWrapper = new FragmentContextWrapper(base, this);
      contextInjected = ContextUtils.isHiltWrapper(super.getContext());
    }
  }

  /**
   * Injects the fragment's dependencies once, from the generated component.
   */
  public final void injectMembers() {
    if (!injectionDone) {
      injectionDone = true;
      // The generated component must implement both DeviceInfo2 and MainComponent, or these casts
      // throw ClassCastException.
      DeviceInfo2 hiltComponent = (DeviceInfo2) generatedComponent();

      MainComponent appComponent = (MainComponent) hiltComponent;
      AppComponent originalComponent = appComponent.component;

      ((CustomPageFragment) this).storeFactory = new PasswordFlowDependencies(new com.bumptech.glide.c_2(21), (AppDispatchers) originalComponent.dispatchersProvider.get(), LazyProvider.of(originalComponent.useCaseProvider), LazyProvider.of(originalComponent.validatorProvider), LazyProvider.of(originalComponent.messageMapperProvider), LazyProvider.of(originalComponent.registryProvider), 2);
      ((CustomPageFragment) this).blockRegistry = (DescriptorRegistry) originalComponent.registryProvider.get();
      ((CustomPageFragment) this).router = (Router) originalComponent.routerProvider.get();
      ((CustomPageFragment) this).donationsNavigationApi = new com.bumptech.glide.c_2(2);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectMembers();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
    return base.cloneInContext(new FragmentContextWrapper(base, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The existing context wrapper must belong to the activity being attached.
    FragmentContextWrapper wrapper = contextWrapper;
    ComposeUtilsKt.require(
        wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectMembers();
  }
}
