/*
 * Captures a painter, an enabled flag, two long color values and a changed mask. On invoke it
 * calls a_2.h with them in that order, plus the Composer and the derived flags, and returns
 * VoidValue.INSTANCE.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import composer.ComposeRuntime;

import core.VoidValue;

import functional.BiTransformer;

public final class PainterTintContent implements BiTransformer {
    public final Painter painter;
    public final boolean enabled;
    public final long primaryColor;
    public final long secondaryColor;
    public final int changed;

    public PainterTintContent(Painter painter, boolean z, long j, long j2, int i) {
        this.painter = painter;
        this.enabled = z;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composable, Object composable2) {
        Composer composer = (Composer) composable;
        ((Integer) composable2).getClass();
        // Setting bit 0 means a stored mask of 0 reaches updateChangedFlags as 1; the field stays
        // as constructed, so repeated calls pass the same flags.
        int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        long primaryColor = this.primaryColor;
        long secondaryColor = this.secondaryColor;
        ru.evtatia.sdk.kassa.payments.api.a_2.h(this.painter, this.enabled, primaryColor, secondaryColor, composer, flags);
        return VoidValue.INSTANCE;
    }
}
