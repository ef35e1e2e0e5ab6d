/*
 * Wraps one of two navigation destinations as a four-argument callback that draws a screen inside
 * a composition. The constructor chosen fixes kind and what dependency holds, and invoke branches
 * on kind. Each branch checks its arguments, takes the current ViewModelStoreOwner, gets an
 * ActionSink from its store under a fixed string key, and hands it with the dependency to a screen
 * function. The same instance can be invoked many times, and each call repeats the lookup.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

import functional.QuadTransformer;

import screens.StoreFactory;

import store.ActionSink;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.m0_2;
import androidx.lifecycle.A0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import compose.ComposerImpl;

import entry.CoroutineScope;

import locals.CompositionLocals;

import core.Unit;

import scope.CheckState;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.api.signIn.SignInParams;
import ru.evtatia.sdk.auth.qrAuth.success.presentation.QrAuthSuccessHelpers;
import ru.evtatia.sdk.auth.router.account.AccountRouter;

public final class QrAuthNavigationContent implements QuadTransformer {

  // 0: QR auth success screen (dependency is a Config), 1: OAuth failure screen (dependency is an AccountRouter)
  public final int kind;
  /**
   * The cast applied to this field depends on kind, so it must only ever be paired with the kind
   * its constructor sets.
   */
  public final Object dependency;

  public QrAuthNavigationContent(AccountRouter router) {
    this.kind = 1;
    this.dependency = router;
  }

  /**
   * Only the config is kept; params is accepted but not stored, so nothing in invoke can read it.
   */
  public QrAuthNavigationContent(Config config, SignInParams params) {
    this.kind = 0;
    this.dependency = config;
  }

  @Override
  public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
    switch (kind) {
      case 0: {
        CheckState checkState = (CheckState) o1;
        CoroutineScope coroutineScope = (CoroutineScope) o2;
        Composer composer = (Composer) o3;
        // Runs before any composer work: the fourth argument and the first two go to
        // validateComposable with the label "it".
        AuthNavigationUtils.validateComposable((Number) o4, checkState, coroutineScope, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // T is called with this key here and p(false) is called after the lookup; both branches
        // use the same key and the same bracketing.
        composerImpl.T(1313786874);
        ViewModelStoreOwner viewModelStoreOwner = CompositionLocals.current(composerImpl);
        // No owner in the composition means no store to read, so this fails at once instead of
        // creating an unscoped view model.
        if (viewModelStoreOwner == null) {
          throw new IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present");
        }

        ViewModelStore store = viewModelStoreOwner.getViewModelStore();
        // The factory is built with 6 here and with 4 in the other branch, and the store lookup
        // uses a separate key per branch.
        m0_2 factory = new m0_2(6);
        ViewModel factoryResult = new A0_2(store, factory, 0).get(
            "QrAuthSuccess", ActionSink.class);
        composerImpl.p(false);
        ActionSink viewModel = (ActionSink) factoryResult;
        QrAuthSuccessHelpers.QrAuthSuccessScreen(viewModel, ((Config) dependency).getQrAuthConfig(), composerImpl, 0);
        return Unit.INSTANCE;
      }
      // Handles every kind other than 0, which in practice is kind 1 from the router constructor.
      default: {
        CheckState checkState = (CheckState) o1;
        CoroutineScope coroutineScope = (CoroutineScope) o2;
        Composer composer = (Composer) o3;
        AuthNavigationUtils.validateComposable((Number) o4, checkState, coroutineScope, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.T(1313786874);
        ViewModelStoreOwner viewModelStoreOwner = CompositionLocals.current(composerImpl);
        if (viewModelStoreOwner == null) {
          throw new IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present");
        }

        ViewModelStore store = viewModelStoreOwner.getViewModelStore();
        m0_2 factory = new m0_2(4);
        ViewModel factoryResult = new A0_2(store, factory, 0).get(
            "OauthFailure", ActionSink.class);
        composerImpl.p(false);
        ActionSink viewModel = (ActionSink) factoryResult;
        StoreFactory.oauthFailureScreen(viewModel, (AccountRouter) dependency, composerImpl, 0);
        return Unit.INSTANCE;
      }
    }
  }
}
