/*
 * Implements three preview bodies as one function object, chosen by variant. Variants 0 and 1 each
 * draw a horizontal divider in the theme's divider color, and any other value renders a full
 * custom page screen from fixed sample data. Each branch first checks the changed flags and skips
 * its group when the composer allows it, so nothing is redrawn when no input changed.
 */
package app.flow3;

import androidx.compose.runtime.Composer;

import java.util.Collections;
import kotlin.collections.CollectionsKt;
import app.descriptors.DescriptorRegistry;
import kotlin.Unit;
import app.layout.CustomPage;
import app.layout.Panel;
import app.layout.PanelContent;
import app.theme.Dividers;
import app.theme.ThemeColors;
import app.theme.ThemeLocals;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenPreviewLambda implements Function2 {
  public final int variant;

  public static final ScreenPreviewLambda BAR_PREVIEW = new ScreenPreviewLambda(0);
  public static final ScreenPreviewLambda CONTENT_PREVIEW = new ScreenPreviewLambda(1);
  public static final ScreenPreviewLambda SCREEN_PREVIEW = new ScreenPreviewLambda(2);

  public ScreenPreviewLambda(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.variant) {
      case 0: {
        Composer $composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // When the low two bits equal 2, no input changed, and a skipping composer skips the
        // group. For example, changed 6 gives 6 & 3 = 2 and is skipped, while changed 7 gives 3
        // and draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          Dividers divider = Dividers.INSTANCE;
          ProvidableCompositionLocal colorsLocal = ThemeLocals.colorsLocal;
          // The color is read from the theme's colors local through the composer, so the divider
          // follows the current theme.
          divider.HorizontalDivider(null, 0.0F, 0.0F, null, ((ThemeColors) ((ComposerImpl) $composer).consume(colorsLocal)).dividerColor, $composer, 196608, 15);
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Composer $composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          Dividers divider = Dividers.INSTANCE;
          ProvidableCompositionLocal colorsLocal = ThemeLocals.colorsLocal;
          divider.HorizontalDivider(null, 0.0F, 0.0F, null, ((ThemeColors) ((ComposerImpl) $composer).consume(colorsLocal)).dividerColor, $composer, 196608, 15);
        }
        return Unit.INSTANCE;
      }
      default: {
        Composer $composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          // The sample page has id 1, a fixed title, the number 2 and two empty panels at indices
          // 0 and 1; the registry starts with no descriptors.
          CustomPage initial = new CustomPage(1L, "Пользовательский экран 1", 2, CollectionsKt.listOf(new Panel[]{new Panel(0, PanelContent.Empty.INSTANCE), new Panel(1, PanelContent.Empty.INSTANCE)}));
          CustomPageState viewModel = new CustomPageState(initial, false, false, null);
          DescriptorRegistry registry = new DescriptorRegistry(Collections.emptySet());
          ComposerImpl $composer2 = (ComposerImpl) $composer;
          $composer2.startReplaceGroup(-1453474004);
          Object remembered = $composer2.rememberedValue();
          // On the first composition the no-op action handler is stored in the composition and
          // then reused, so each recomposition passes the same instance.
          if (remembered == Composer.Companion.getEmpty()) {
            remembered = (Function1<Object, Unit>) event -> Unit.INSTANCE;
            $composer2.updateValue(remembered);
          }
          Function1 onAction = (Function1) remembered;
          $composer2.endReplaceGroup();
          CustomPageScreenKt.CustomPageScreen(viewModel, true, registry, onAction, Modifier.Companion, $composer2, 3640);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
