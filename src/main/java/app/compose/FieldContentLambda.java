/*
 * Composable lambda that forwards its captured arguments to one of two composables: kind 0 calls
 * ComposeHelpers.ActionButton and kind 1 calls c_2.k in the qrAuth failure package. Each
 * constructor fixes its kind. The modifier, colors and state fields are typed Object because their
 * types change with the kind: for kind 1, modifier holds a second Function0, colors a
 * SnackbarHostState and state a Pf.g_2. The flags argument is only cast to Integer. The mask
 * passed on is Z.b_2.A(changed | 1), and both branches return D_2.a.
 */
package app.compose;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.SnackbarHostState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import theme.ButtonTextStyle;

import util.ComposeHelpers;

public final class FieldContentLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Object modifier;
    public final Object colors;
    public final boolean enabled;
    public final boolean readOnly;
    public final Object state;
    public final Function0 onClick;
    public final int changed;
    public final int kind;

    public FieldContentLambda(String text, Modifier modifier, ButtonColors colors, boolean enabled, boolean readOnly, ButtonTextStyle state, Function0 onClick, int changed) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * The parameter named action is stored in modifier, and the SnackbarHostState is stored in
     * colors, so invoke casts those fields back to these types for kind 1.
     */
    public FieldContentLambda(boolean enabled, String text, Function0 onClick, boolean readOnly, Function0 action, SnackbarHostState colors, Pf.g_2 state, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.readOnly = readOnly;
        this.modifier = action;
        this.colors = colors;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int updated = Z.b_2.A(changed | 1);
                ButtonColors colors = (ButtonColors) this.colors;
                ButtonTextStyle style = (ButtonTextStyle) state;
                ComposeHelpers.ActionButton(text, (Modifier) modifier, colors, enabled, readOnly, style, onClick, composer, updated);
                return D_2.a;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int updated2 = Z.b_2.A(changed | 1);
                Pf.g_2 flow = (Pf.g_2) state;
                SnackbarHostState scaffold = (SnackbarHostState) this.colors;
                // enabled and readOnly go in the first and fourth positions, with text and onClick
                // between them, in the same order as this constructor's parameters.
                ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.k(enabled, text, onClick, readOnly, (Function0) modifier,
                        scaffold, flow, composer2, updated2);
                return D_2.a;
        }
    }
}
