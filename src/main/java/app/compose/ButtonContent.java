package app.compose;

import app.compose.runtime.ComposerCompanion;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.LocalKey;
import app.compose.style.AvailabilityState;
import app.compose.style.ElevationValues;
import app.compose.style.ToggleColors;
import app.ui.UiHelpers;
import app.ui.compose.ButtonPadding;

import core.UnitValue;

import functional.BiTransformer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.jvm.functions.Function0;

import runtime.ComposeHelpers;

import theme.ThemeLocals;
import theme.ThemeValues;

import tint.ColorTints;

/**
 * Body of a composable button: draws a themed, test-tagged button whose click is guarded by the
 * loading flag. The fields are captured once and read on every composition.
 */
public final class ButtonContent implements BiTransformer {
    public final Modifier modifier;
    public final boolean loading;
    public final Function0 onClick;
    public final boolean enabled;
    public final ToggleColors colors;
    public final String text;

    public ButtonContent(Modifier modifier, boolean loading, Function0 onClick, boolean enabled, ToggleColors colors, String text) {
        this.modifier = modifier;
        this.loading = loading;
        this.onClick = onClick;
        this.enabled = enabled;
        this.colors = colors;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // The low two bits of the change flags equal 2 when no input changed. Only then, and only
        // while the composer is skipping, is the whole group skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier taggedModifier = TestTagKt.testTag(modifier, "Button.button");
            ComposerImpl impl = (ComposerImpl) composer;
            // Each theme read sits in its own replace group, so the group structure stays
            // identical on every composition.
            impl.startReplaceGroup(-943981937);
            LocalKey themeKey = ThemeLocals.values;
            ThemeValues values = (ThemeValues) impl.consume(themeKey);
            impl.end(false);
            Modifier sizedModifier = androidx.compose.foundation.layout.d_2.d(taggedModifier, values.padding);
            impl.startReplaceGroup(-943981937);
            ThemeValues tintValues = (ThemeValues) impl.consume(themeKey);
            impl.end(false);
            Modifier tintedModifier = UiHelpers.withColorTint(sizedModifier, ColorTints.tintOf(tintValues.color));
            // Elevation and content padding are zero in every state, so size comes only from the
            // theme padding on the modifier.
            float zero = 0;
            ElevationValues elevation = AvailabilityState.colors(zero, zero, zero, composer, 438, 24);
            ButtonPadding padding = new ButtonPadding(zero, zero, zero, zero);
            impl.startReplaceGroup(1232920688);
            boolean loading = this.loading;
            boolean loadingChanged = impl.changed(loading);
            Function0 onClick = this.onClick;
            // Non-short-circuit | makes both change checks run every time, so each records its
            // value in the slot table.
            boolean invalid = loadingChanged | impl.changedInstance(onClick);
            Object remembered = impl.rememberedValue();
            // Recreate the click handler only when its inputs changed
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new GuardedClick(loading, onClick, 0);
                impl.updateRememberedValue(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            impl.end(false);
            ToggleColors colors = this.colors;
            String text = this.text;
            boolean enabled = this.enabled;
            UiHelpers.button(clickHandler, tintedModifier, enabled, elevation, null, colors, padding,
                    ComposeHelpers.rememberKeyed(748272163, new EmitContinuation(loading, colors, enabled, text), impl), impl,
                    905969664, 104);
        }
        return UnitValue.INSTANCE;
    }
}
