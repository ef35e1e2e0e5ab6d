/*
 * Renders a Material button from the stored click action, enabled state, colours and label. The
 * caller's modifier is restyled in three steps: a test tag, tokens.minHeight passed through
 * androidx.compose.foundation.layout.d_2.d, and a clip to the shape J.e_2.a builds from the
 * tokens. When invoked with a composer and change flags, it emits nothing if the low two flag bits
 * equal 2 and the composer is skipping. Otherwise it reads ThemeLocals.tokens, remembers a
 * VoidActionWrapper around onClick keyed on that lambda, and hands a remembered ButtonLabel lambda
 * to ButtonKt.Button.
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
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.ThemeLocals;
import theme.ThemeTokens;

public final class ButtonComposable implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final ButtonColors colors;
    public final String label;

    public ButtonComposable(Modifier modifier, Function0 onClick, boolean enabled, ButtonColors colors, String label) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.colors = colors;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skipper;
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((((Number) changed).intValue() & 3) == 2 && (skipper = (ComposerImpl) composer).getSkipping()) {
            skipper.skipToGroupEnd();
        } else {
            // The test tag is applied first, so it sits outermost in the modifier chain, ahead of
            // the height and clip steps.
            Modifier modifier = TestTagKt.testTag(this.modifier, "Button.button");
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each token read sits in its own replace group with the same key. Because consume
            // subscribes this composition to ThemeLocals.tokens, a change in the provided tokens
            // recomposes the button.
            composerImpl.startReplaceGroup(-943981937);
            ProvidableCompositionLocal tokensLocal = ThemeLocals.tokens;
            ThemeTokens tokens = (ThemeTokens) composerImpl.consume(tokensLocal);
            composerImpl.endReplaceGroup();
            Modifier modifier1 = androidx.compose.foundation.layout.d_2.d(modifier, tokens.minHeight);
            composerImpl.startReplaceGroup(-943981937);
            ThemeTokens tokens2 = (ThemeTokens) composerImpl.consume(tokensLocal);
            composerImpl.endReplaceGroup();
            Modifier modifier2 = ClipKt.clip(modifier1, J.e_2.a(tokens2.contentColor));
            // Zero fills all four content padding values and the three values passed to z_2.b.
            float zero = 0;
            b0_2 padding = new b0_2(zero, zero, zero, zero);
            ButtonElevation elevation = z_2.b(zero, zero, zero, composer, 438, 24);
            composerImpl.startReplaceGroup(-225888053);
            Function0 onClick = this.onClick;
            // changed compares onClick with the value stored at this slot during the previous
            // composition. A new lambda instance returns true and forces a fresh wrapper below.
            boolean changedOnClick = composerImpl.changed(onClick);
            Object rememberedValue = composerImpl.rememberedValue();
            // Remember the click wrapper until the click action changes.
            if (changedOnClick || rememberedValue == Composer.Companion.getEmpty()) {
                // Kind 0 makes the wrapper invoke onClick directly each time Button calls it.
                rememberedValue = new VoidActionWrapper(0, onClick);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 function = (Function0) rememberedValue;
            composerImpl.endReplaceGroup();
            // Remembering under a fixed key keeps the same ComposableLambda instance across
            // recompositions; it is passed to Button as its row content.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1590231599, true, new ButtonLabel(label), composerImpl, 54);
            ButtonColors colors = this.colors;
            // The three null arguments fill Button's interaction source, shape and border slots,
            // while colors and the zero padding and elevation fill their own.
            ButtonKt.Button(function, modifier2, enabled, null, elevation, null, null, colors, padding, (kotlin.jvm.functions.Function3) content, composerImpl, 905969664, 104);
        }
        return Unit.INSTANCE;
    }
}
