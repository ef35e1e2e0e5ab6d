package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import B8.m_2;

import Z.S0_2;
import Z.o;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.cyleno.vaglauncher.R;

// Draws the close icon button; enabled state is read from the given state holder.
public final class CloseIconContent implements m_2 {
    public final int caseIndex;
    public final Function0 onClose;
    public final S0_2 enabled;

    public CloseIconContent(final Function0 onClose, final S0_2 enabled, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClose = onClose;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both cases run identical code, so caseIndex does not change what is drawn.
        switch (caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    o skippingComposer;
                    // With the low two bits of changed equal to 2 and x() true, only N() runs. The
                    // icon is not redrawn and enabled is not read.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (o) composer).x()) {
                        skippingComposer.N();
                    } else {
                        Painter close = a.a_2.J(R.drawable.ic_close_m, composer, 0);
                        // The enabled state is read during composition on every non-skipped run.
                        // Unboxing throws if the holder's value is null.
                        boolean isEnabled = (Boolean) enabled.getValue();
                        // onClose is passed through unchanged, and the enabled flag is taken from
                        // the value just read.
                        com.bumptech.glide.e_2.k(null, close, onClose, null, null, 0L, 0L, isEnabled, composer, 0, 245);
                    }
                    return D_2.a;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    o skippingComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (o) composer).x()) {
                        skippingComposer.N();
                    } else {
                        Painter close = a.a_2.J(R.drawable.ic_close_m, composer, 0);
                        boolean isEnabled = (Boolean) enabled.getValue();
                        com.bumptech.glide.e_2.k(null, close, onClose, null, null, 0L, 0L, isEnabled, composer, 0, 245);
                    }
                    return D_2.a;
                }
        }
    }
}
