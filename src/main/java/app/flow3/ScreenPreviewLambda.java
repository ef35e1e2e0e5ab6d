package app.flow3;

import androidx.compose.runtime.Composer;

import app.collections.DecoderTables;
import app.collections.ListUtils;
import app.descriptors.DescriptorRegistry;
import app.lang.Unit;
import app.layout.CustomPage;
import app.layout.Panel;
import app.layout.PanelContent;
import app.theme.Dividers;
import app.theme.ThemeColors;
import app.theme.ThemeLocals;
import app.ui.options.SettingsLogMappers;
import compose.runtime.ComposerCompanion;
import compose.runtime.ComposerImpl;
import compose.runtime.ProvidableCompositionLocal;
import functional.BiTransformer;
import functional.Transformer;

/**
 * Preview composables, one per variant, shared through the static instances below.
 */
public final class ScreenPreviewLambda implements BiTransformer {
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
        // In Compose, low bits equal to 2 mean no argument changed. If the composer is also
        // skipping, the body is skipped entirely.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          // Draws a horizontal divider in the theme's divider colour, read from the current
          // composition local.
          Dividers divider = Dividers.INSTANCE;
          ProvidableCompositionLocal colorsLocal = ThemeLocals.colorsLocal;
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
          // Same divider as variant 0. The bar and content previews render identically.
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
          // Sample page with two default panels, so the screen preview has data to show without a
          // repository.
          CustomPage initial = new CustomPage(1L, "Пользовательский экран 1", 2, ListUtils.listOf(new Panel[]{new Panel(0, PanelContent.DEFAULT), new Panel(1, PanelContent.DEFAULT)}));
          ParkingViewModel viewModel = new ParkingViewModel(initial, 12);
          DescriptorRegistry registry = new DescriptorRegistry(DecoderTables.DEFAULT);
          ComposerImpl $composer2 = (ComposerImpl) $composer;
          // The replace group keeps the remembered value at a stable slot across recompositions.
          $composer2.startReplaceGroup(-1453474004);
          Object remembered = $composer2.rememberedValue();
          // EMPTY means first composition. The action handler is created once and reused
          // afterwards.
          if (remembered == ComposerCompanion.EMPTY) {
            remembered = new SettingsLogMappers(7);
            $composer2.updateValue(remembered);
          }
          Transformer onAction = (Transformer) remembered;
          $composer2.endGroup(false);
          com.bumptech.glide.e_2.a(viewModel, true, registry, onAction, null, $composer2, 3640, 16);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
