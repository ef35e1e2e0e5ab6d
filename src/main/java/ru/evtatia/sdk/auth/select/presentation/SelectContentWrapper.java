/*
 * Reruns one of two composables with arguments captured up front, so it can be invoked again with
 * only a composer. Kind 0 replays SelectAccountContent and kind 1 replays PasswordField. The two
 * kinds share one set of generically typed fields, so each field's meaning depends on kind. invoke
 * casts each field back to the type its constructor stored, which means a field must only be read
 * under its own kind.
 */
package ru.evtatia.sdk.auth.select.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;

import core.Unit;

import compose.RecomposeScopeImplKt;

import functional.BiTransformer;
import functional.Transformer;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.ui.compose.AuthComposeKt;

public final class SelectContentWrapper implements BiTransformer {

  public final int kind;
  /**
   * For kind 1 this holds the title string, not a ProcessType.
   */
  public final Object processType;
  /**
   * For kind 1 this holds the Modifier.
   */
  public final Object productType;
  /**
   * For kind 0 a List; for kind 1 the identifier string.
   */
  public final Object options;
  /**
   * For kind 1 the password string.
   */
  public final Object remoteConfig;
  public final boolean flag1;
  public final boolean flag2;
  public final Transformer content;
  public final Function0 onClick;
  public final int changedFlags;

  public SelectContentWrapper(ProcessType processType, Config.ProductType productType, List options,
                              RemoteConfig remoteConfig, boolean checkbox, boolean keyboardVisible,
                              Function0 onSubmit,
                              Transformer content, int defaultFlags) {
    // The parameter order here is onSubmit then content, the reverse of the kind 1 constructor,
    // although both land in the same fields.
    this.kind = 0;
    this.processType = processType;
    this.productType = productType;
    this.options = options;
    this.remoteConfig = remoteConfig;
    this.flag1 = checkbox;
    this.flag2 = keyboardVisible;
    this.onClick = onSubmit;
    this.content = content;
    this.changedFlags = defaultFlags;
  }

  public SelectContentWrapper(String title, Modifier modifier, String identifier,
                              String password, boolean agree, boolean submitEnabled,
                              Transformer leadingIcon, Function0 onClick,
                              int defaultFlags) {
    this.kind = 1;
    // The title, modifier, identifier and password go into fields named for kind 0 and are cast
    // back to their own types in invoke.
    this.processType = title;
    this.productType = modifier;
    this.options = identifier;
    this.remoteConfig = password;
    this.flag1 = agree;
    this.flag2 = submitEnabled;
    this.content = leadingIcon;
    this.onClick = onClick;
    this.changedFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object i) {
    switch (kind) {
      case 0: {
        // The Integer cast on the second argument only checks its type; its value is discarded.
        Composer composer = (Composer) obj;
        ((Integer) i).intValue();
        Function0 onClick = this.onClick;
        Transformer content = this.content;
        int changedFlags = this.changedFlags;
        // SelectAccountContent receives onClick before content.
        SelectAccountComposablesKt.SelectAccountContent((ProcessType) processType,
            (Config.ProductType) productType, (List) options, (RemoteConfig) remoteConfig,
            flag1, flag2, onClick, content, composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) obj;
        ((Integer) i).intValue();
        Transformer content = this.content;
        Function0 onClick = this.onClick;
        int changedFlags = this.changedFlags;
        // PasswordField receives content (the leading icon) before onClick, the reverse of the
        // kind 0 call.
        AuthComposeKt.PasswordField((String) processType, (Modifier) productType, (String) options,
            (String) remoteConfig, flag1, flag2, content, onClick, composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      }
    }
  }
}
