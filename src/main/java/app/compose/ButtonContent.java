/*
 * Renders a Material Button from the modifier, loading flag, click callback, enabled flag, colors
 * and text captured at construction. On each invoke the body either skips or does the work. The
 * work tags the modifier, applies two values from ThemeLocals.values through d_2.d and a clip, and
 * passes zeros to z_2.b and b0_2 for Button. The click handler is a GuardedClick held in the
 * composer's remembered slot and rebuilt only when loading or onClick change. The button body is a
 * remembered composable lambda over EmitContinuation.
 */
package app.compose;

import C.b0_2;

import P.z_2;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import theme.ThemeLocals;
import theme.ThemeValues;

/**
 * Acts as a composable body: invoke receives the Composer and the changed bitmask, and always
 * returns Unit.
 */
public final class ButtonContent implements Function2 {
    public final Modifier modifier;
    /**
     * Passed to both GuardedClick and EmitContinuation, and one of the two keys that decide when
     * the click handler is rebuilt.
     */
    public final boolean loading;
    public final Function0 onClick;
    public final boolean enabled;
    public final ButtonColors colors;
    public final String text;

    public ButtonContent(Modifier modifier, boolean loading, Function0 onClick, boolean enabled, ButtonColors colors, String text) {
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
        // The body is skipped when the low two bits equal 2 and the composer is skipping. For
        // example, flags 2 skip, while flags 1 or 3 always run the body.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier taggedModifier = TestTagKt.testTag(modifier, "Button.button");
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startReplaceGroup(-943981937);
            ProvidableCompositionLocal themeKey = ThemeLocals.values;
            // The theme local is read in two replace groups with the same key. The first read
            // supplies the value given to d_2.d, and the second supplies the value J.e_2.a turns
            // into the clip shape.
            ThemeValues values = (ThemeValues) impl.consume(themeKey);
            impl.endReplaceGroup();
            Modifier sizedModifier = androidx.compose.foundation.layout.d_2.d(taggedModifier, values.padding);
            impl.startReplaceGroup(-943981937);
            ThemeValues tintValues = (ThemeValues) impl.consume(themeKey);
            impl.endReplaceGroup();
            Modifier tintedModifier = ClipKt.clip(sizedModifier, J.e_2.a(tintValues.color));
            float zero = 0;
            ButtonElevation elevation = z_2.b(zero, zero, zero, composer, 438, 24);
            b0_2 padding = new b0_2(zero, zero, zero, zero);
            impl.startReplaceGroup(1232920688);
            boolean loading = this.loading;
            boolean loadingChanged = impl.changed(loading);
            Function0 onClick = this.onClick;
            // The non-short-circuit | makes both changed and changedInstance run on every pass, so
            // the composer checks both keys in the same order each time.
            boolean invalid = loadingChanged | impl.changedInstance(onClick);
            Object remembered = impl.rememberedValue();
            // Recreate the click handler only when its inputs changed
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new GuardedClick(loading, onClick, 0);
                impl.updateRememberedValue(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            impl.endReplaceGroup();
            ButtonColors colors = this.colors;
            String text = this.text;
            boolean enabled = this.enabled;
            // The arguments follow Button's parameter order. The z_2.b result sits in the
            // elevation slot and the b0_2 value in the content-padding slot, with nulls in the
            // interaction source, shape and border slots.
            ButtonKt.Button(clickHandler, tintedModifier, enabled, null, elevation, null, null, colors, padding,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(748272163, true, new EmitContinuation(loading, colors, enabled, text), impl, 54), impl,
                    905969664, 104);
        }
        return Unit.INSTANCE;
    }
}
