/*
 * Draws a button-like element whose only behaviour is the stored onClick callback, called with a
 * composer and an integer flags value.
 */
package ru.evtatia.sdk.auth.select.presentation;

import androidx.compose.runtime.Composer;

import com.bumptech.glide.e_2;

import compose.ComposerImpl;

import functional.BiTransformer;

import kotlin.jvm.functions.Function0;

import core.Unit;

public final class SelectButtonContent implements BiTransformer {

  public final Function0 onClick;

  public SelectButtonContent(Function0 function0) {
    this.onClick = function0;
  }

  @Override
  public final Object invoke(Object obj, Object i) {
    Composer composer = (Composer) obj;
    ComposerImpl composerImpl;
    // Example: flags 6 give 6 & 3 = 2, so N() runs when x() is true; flags 4 give 0 and always
    // reach e_2.j.
    if ((((Number) i).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).x()) {
      composerImpl.N();
    } else {
      // The text passed is empty; onClick is the only captured value, and 6 and 494 are fixed
      // trailing arguments.
      e_2.j("", null, null, this.onClick, null, 0L, 0L, composer, 6, 494);
    }
    return Unit.INSTANCE;
  }
}
