/*
 * Function object that re-invokes SpacerComposables.marginSpacer with three stored floats, the
 * stored change flags with bit 0 set, and the stored default mask, each time a Composer and an
 * Integer are passed in.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;

import n8.D_2;

public final class DimensionsContentLambda implements kotlin.jvm.functions.Function2 {

    public final float $startMargin;

    public final float $endMargin;

    public final float $toContent;

    public final int $$changed;

    public final int $$default;

    public DimensionsContentLambda(float f, float f2, float f3, int i, int i2) {
        this.$startMargin = f;
        this.$endMargin = f2;
        this.$toContent = f3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only $$changed is altered, for example 2 becomes 3; $$default is passed through
        // unchanged.
        SpacerComposables.marginSpacer(this.$startMargin, this.$endMargin, this.$toContent, composer, Z.b_2.A(this.$$changed | 1), this.$$default);
        return D_2.a;
    }
}
