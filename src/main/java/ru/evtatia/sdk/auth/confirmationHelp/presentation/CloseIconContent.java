/*
 * Composes a close icon button: it loads the ic_close_m painter and passes it, the onClose
 * callback and the current value of the enabled state to e_2.k. Both case branches are identical,
 * so caseIndex has no effect on what is drawn.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.cyleno.vaglauncher.R;

// Draws the close icon button; enabled state is read from the given state holder.
public final class CloseIconContent implements Function2 {
    public final int caseIndex;
    public final Function0 onClose;
    public final State enabled;

    public CloseIconContent(final Function0 onClose, final State enabled, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClose = onClose;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl skippingComposer;
                    // Changed flags of 6 give 6 & 3 = 2; if the composer also reports skipping,
                    // skipToGroupEnd leaves the previous output in place. Flags of 7 give 3 and
                    // always redraw.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        Painter close = a.a_2.J(R.drawable.ic_close_m, composer, 0);
                        // Reading the State during composition ties this scope to it, so later
                        // changes recompose the button; a null value fails the Boolean unboxing.
                        boolean isEnabled = (Boolean) enabled.getValue();
                        // onClose is passed through as-is, not invoked here; the remaining
                        // arguments are fixed values.
                        com.bumptech.glide.e_2.k(null, close, onClose, null, null, 0L, 0L, isEnabled, composer, 0, 245);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl skippingComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        Painter close = a.a_2.J(R.drawable.ic_close_m, composer, 0);
                        boolean isEnabled = (Boolean) enabled.getValue();
                        com.bumptech.glide.e_2.k(null, close, onClose, null, null, 0L, 0L, isEnabled, composer, 0, 245);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
