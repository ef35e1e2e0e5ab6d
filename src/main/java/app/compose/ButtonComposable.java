package app.compose;

import C.b0_2;

import P.L_2;
import P.P_2;
import P.z_2;

import S6.u0_2;

import Z.T0_2;
import Z.o;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import theme.ThemeLocals;
import theme.ThemeTokens;

/**
 * Button content: a tagged modifier, minimum height and content color from the theme tokens, zero
 * padding and elevation, and ButtonLabel as content.
 */
public final class ButtonComposable implements B8.m_2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final L_2 colors;
    public final String label;

    public ButtonComposable(Modifier modifier, Function0 onClick, boolean enabled, L_2 colors, String label) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.colors = colors;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        o skipper;
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((((Number) changed).intValue() & 3) == 2 && (skipper = (o) composer).x()) {
            skipper.N();
        } else {
            // The tag string is fixed. Changing it changes how the button is found by that tag.
            Modifier modifier = androidx.compose.ui.platform.a_2.a(this.modifier, "Button.button");
            o composerImpl = (o) composer;
            composerImpl.T(-943981937);
            T0_2 tokensLocal = ThemeLocals.tokens;
            ThemeTokens tokens = (ThemeTokens) composerImpl.k(tokensLocal);
            composerImpl.p(false);
            Modifier modifier1 = androidx.compose.foundation.layout.d_2.d(modifier, tokens.minHeight);
            composerImpl.T(-943981937);
            ThemeTokens tokens2 = (ThemeTokens) composerImpl.k(tokensLocal);
            composerImpl.p(false);
            Modifier modifier2 = u0_2.Q(modifier1, J.e_2.a(tokens2.contentColor));
            // All four padding sides and all elevation values are zero.
            float zero = 0;
            b0_2 padding = new b0_2(zero, zero, zero, zero);
            P_2 elevation = z_2.b(zero, zero, zero, composer, 438, 24);
            composerImpl.T(-225888053);
            Function0 onClick = this.onClick;
            boolean changedOnClick = composerImpl.g(onClick);
            Object rememberedValue = composerImpl.H();
            // Remember the click wrapper until the click action changes.
            if (changedOnClick || rememberedValue == Z.k_2.a) {
                // Kind 0 calls the action without a null check, so onClick must not be null by the
                // time the button is clicked.
                rememberedValue = new VoidActionWrapper(0, onClick);
                composerImpl.e0(rememberedValue);
            }
            Function0 function = (Function0) rememberedValue;
            composerImpl.p(false);
            // The label content is rebuilt around the current label on every recomposition.
            h0.b_2 content = h0.c_2.d(1590231599, new ButtonLabel(label), composerImpl);
            L_2 colors = this.colors;
            u0_2.J(function, modifier2, enabled, elevation, null, colors, padding, content, composerImpl, 905969664, 104);
        }
        return D_2.a;
    }
}
