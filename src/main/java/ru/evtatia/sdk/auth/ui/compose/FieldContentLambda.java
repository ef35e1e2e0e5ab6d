/*
 * Function object that calls AuthComposables.clickableItem with its stored modifier, two strings,
 * an enabled flag, a long value and a callback. It also passes the change flags with bit 0 set and
 * the default mask unchanged.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import compose.modifier.p_2;

import n8.D_2;

public final class FieldContentLambda implements kotlin.jvm.functions.Function2 {

    public final p_2 $modifier;

    public final String $title;

    public final String $subtitle;

    public final boolean $enabled;

    public final long $initialStartTime;

    public final Function0 $onClick;

    public final int $$changed;

    public final int $$default;

    /**
     * Argument order matches the callee's parameter order, with the two trailing ints being change
     * flags then default mask.
     */
    public FieldContentLambda(p_2 modifier, String str, String str2, boolean z, long j, Function0 function0, int i, int i2) {
        this.$modifier = modifier;
        this.$title = str;
        this.$subtitle = str2;
        this.$enabled = z;
        this.$initialStartTime = j;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A stored $$changed of 0 arrives as 1, and 8 as 9.
        AuthComposables.clickableItem(this.$modifier, this.$title, this.$subtitle, this.$enabled, this.$initialStartTime, this.$onClick, composer, Z.b_2.A(this.$$changed | 1), this.$$default);
        return D_2.a;
    }
}
