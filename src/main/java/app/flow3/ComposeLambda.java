/*
 * Packs the arguments of one of three composable calls into a single two-argument function object,
 * so the call can be handed over and run later with a composer. Each constructor stores its inputs
 * in the shared first, second, third and callback slots and fixes variant. invoke then switches on
 * variant, casts the slots back to their types and forwards them, with the composer argument, to a
 * block renderer, a profile image button or a refuel card. The slot order differs between
 * constructors, so a change to one constructor must be matched in its case in invoke.
 */
package app.flow3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import app.descriptors.DescriptorRegistry;
import app.lang.Unit;
import app.layout.Block;
import app.refuel.Preconditions;
import compose.modifier.Modifier2;
import compose.runtime.ComposeRuntime;
import fuel.RefuelRecord;
import functional.BiTransformer;
import functional.Transformer;
import kotlin.jvm.functions.Function0;

public final class ComposeLambda implements BiTransformer {
  /**
   * Set only by the constructor used: 0 for the block call, 1 for the image button and 2 for the
   * refuel card; any value other than 0 or 1 takes the refuel card branch.
   */
  public final int variant;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Function0 callback;

  public ComposeLambda(DescriptorRegistry registry, Block block, Transformer onEvent, Function0 callback, int ignored) {
    this.variant = 0;
    this.first = registry;
    this.second = block;
    this.third = onEvent;
    this.callback = callback;
  }

  public ComposeLambda(String text, Painter painter, Function0 callback, Modifier2 modifier, int ignored) {
    this.variant = 1;
    this.first = text;
    this.second = painter;
    this.callback = callback;
    this.third = modifier;
  }

  /**
   * The second callback is stored in second rather than callback, so the card branch must cast
   * second back to Function0.
   */
  public ComposeLambda(RefuelRecord record, Function0 callback, Function0 secondCallback, Modifier2 modifier, int ignored) {
    this.variant = 2;
    this.first = record;
    this.callback = callback;
    this.second = secondCallback;
    this.third = modifier;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (variant) {
      case 0: {
        Composer composer = (Composer) composerArg;
        int changed = ComposeRuntime.computeChangedFlags(73);
        Block block = (Block) this.second;
        Transformer onEvent = (Transformer) this.third;
        Function0 callback = this.callback;
        com.bumptech.glide.d_2.a((DescriptorRegistry) this.first, block, onEvent, callback, composer, changed);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer) composerArg;
        int changed = ComposeRuntime.computeChangedFlags(1);
        Function0 callback = this.callback;
        Modifier2 modifier = (Modifier2) this.third;
        ProfileImageButton.Content((String) this.first, (Painter) this.second, callback, modifier, composer, changed);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        int changed = ComposeRuntime.computeChangedFlags(1);
        Function0 secondCallback = (Function0) this.second;
        Modifier2 modifier = (Modifier2) this.third;
        Preconditions.RefuelCard((RefuelRecord) this.first, this.callback, secondCallback, modifier, composer, changed);
        return Unit.INSTANCE;
      }
    }
  }
}
