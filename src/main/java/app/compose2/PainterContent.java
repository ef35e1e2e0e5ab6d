/*
 * Captures the arguments of one composable call so it can be run again. invoke casts its first
 * argument to the Composer, derives flags from the stored changed mask and calls a_2.a with the
 * painter, modifier and two booleans in field order, then returns VoidValue.INSTANCE.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import compose.modifier.Modifier2;

import composer.ComposeRuntime;

import core.VoidValue;

import functional.BiTransformer;

public final class PainterContent implements BiTransformer {
    public final Painter painter;
    public final Modifier2 modifier;
    public final boolean checked;
    public final boolean enabled;
    public final int changed;

    public PainterContent(Painter painter, Modifier2 color, boolean z, boolean z2, int i) {
        this.painter = painter;
        this.modifier = color;
        this.checked = z;
        this.enabled = z2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composable, Object composable2) {
        Composer composer = (Composer) composable;
        ((Integer) composable2).getClass();
        // The stored mask is never modified, so every call starts from the same value; a saved 6
        // reaches updateChangedFlags as 7 because the lowest bit is always set.
        int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        boolean checked = this.checked;
        boolean enabled = this.enabled;
        ru.evtatia.sdk.kassa.payments.api.a_2.a(this.painter, this.modifier, checked, enabled, composer, flags);
        return VoidValue.INSTANCE;
    }
}
