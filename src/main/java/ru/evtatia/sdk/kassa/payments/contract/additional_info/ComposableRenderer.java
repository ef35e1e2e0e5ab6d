/*
 * Function2 that redraws one of two AuthComposables views using a stored argument and changed
 * flags, chosen by rendererId. Id 0 draws Content, and any other value draws SecondaryContent. The
 * incoming int is ignored, and D_2.a is returned.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import kotlin.jvm.functions.Function2;

import W0.g_2;

import androidx.compose.runtime.Composer;

import n8.D_2;

import ru.evtatia.sdk.auth.router.auth.AuthComposables;

public final class ComposableRenderer implements Function2 {
    public final int rendererId;
    public final g_2 argument;
    public final int changed;

    public ComposableRenderer(g_2 argument, int i, int i2) {
        // The second int, not the first, selects the renderer.
        this.rendererId = i2;
        this.argument = argument;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.rendererId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        g_2 obj3 = this.argument;
        switch (i) {
            case 0:
                // Bit 0 is set on the stored changed flags before they are passed through Z.b_2.A.
                int flags = Z.b_2.A(this.changed | 1);
                AuthComposables.Content(obj3, composer, flags);
                return D_2.a;
            default:
                int flags2 = Z.b_2.A(this.changed | 1);
                AuthComposables.SecondaryContent(obj3, composer, flags2);
                return D_2.a;
        }
    }
}
