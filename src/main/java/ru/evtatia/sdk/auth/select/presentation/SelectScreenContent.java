/*
 * Captures every argument of SelectAccountScreen, including two flag words, so the screen can be
 * drawn again later from only a composer. invoke passes the stored values back in the same order
 * they were given. The fields are set once in the constructor and never change, so repeated
 * invocations draw from identical inputs.
 */
package ru.evtatia.sdk.auth.select.presentation;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;

import core.Unit;

import compose.RecomposeScopeImplKt;

import functional.BiTransformer;
import functional.Transformer;

import ui.ComposeState;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class SelectScreenContent implements BiTransformer {

  /**
   * Typed as CapabilityContinuation; it goes to SelectAccountScreen as its first argument.
   */
  public final CapabilityContinuation router;
  public final ComposeState config;
  public final ProcessType processType;
  public final Config.ProductType productType;
  public final RemoteConfig remoteConfig;
  public final List options;
  public final boolean flag1;
  public final boolean flag2;
  /**
   * onFirst and onSecond go to the screen in that order, ahead of content.
   */
  public final Function0 onFirst;
  public final Function0 onSecond;
  public final Transformer content;
  /**
   * Gets bit 0 set before passing through updateChangedFlags; for example 2 becomes 3.
   */
  public final int changedFlags;
  /**
   * Passed through updateChangedFlags without the extra bit, so 2 stays 2 going in.
   */
  public final int defaultFlags;

  public SelectScreenContent(CapabilityContinuation router, ComposeState config, ProcessType processType, Config.ProductType productType, RemoteConfig remoteConfig,
               List options, boolean flag1, boolean flag2, Function0 onFirst, Function0 onSecond, Transformer content, int changedFlags, int defaultFlags) {
    this.router = router;
    this.config = config;
    this.processType = processType;
    this.productType = productType;
    this.remoteConfig = remoteConfig;
    this.options = options;
    this.flag1 = flag1;
    this.flag2 = flag2;
    this.onFirst = onFirst;
    this.onSecond = onSecond;
    this.content = content;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object i) {
    Composer composer = (Composer) obj;
    ((Integer) i).intValue();
    Function0 onSecond = this.onSecond;
    Transformer content = this.content;
    SelectAccountComposablesKt.SelectAccountScreen(this.router, this.config,
        this.processType, this.productType, this.remoteConfig, this.options,
        this.flag1, this.flag2, this.onFirst, onSecond,
        content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
        RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
    return Unit.INSTANCE;
  }
}
