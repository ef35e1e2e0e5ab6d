/*
 * Function object that renders one of three composables from a single boolean: kind 0 calls
 * AuthComposables2.stateToggle, kind 1 calls AuthComposables.activationIndicator, and any other
 * kind calls AuthStateComposables.stateIcon.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;

import n8.D_2;

public final class SwitchedContentLambda implements kotlin.jvm.functions.Function2 {

    // Selects which composable this lambda renders.
    public final int kind;

    public final boolean $isActivated;

    public final int $$changed;

    /**
     * The first int is the change flags and the last is kind. For example, new
     * SwitchedContentLambda(0, true, 1) renders activationIndicator with flags 0, which become 1.
     */
    public SwitchedContentLambda(int i, boolean z, int i1) {
        this.kind = i1;
        this.$isActivated = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        // Every branch touches the Integer only to force the cast, so a null second argument
        // throws before rendering.
        switch (kind) {
            case 0:
                integer.getClass();
                AuthComposables2.stateToggle(this.$isActivated, composer, Z.b_2.A(this.$$changed | 1));
                return D_2.a;
            case 1:
                integer.intValue();
                AuthComposables.activationIndicator(this.$isActivated, composer, Z.b_2.A(this.$$changed | 1));
                return D_2.a;
            default:
                integer.intValue();
                AuthStateComposables.stateIcon(this.$isActivated, composer, Z.b_2.A(this.$$changed | 1));
                return D_2.a;
        }
    }
}
