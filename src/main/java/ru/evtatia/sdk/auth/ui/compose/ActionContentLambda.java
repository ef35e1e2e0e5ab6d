/*
 * Two-argument function object that, when invoked with a Composer and a boxed Integer, calls one
 * of four composables with its stored click callback, enabled flag and change flags. The kind
 * field picks the target: 0 is CountriesUtils.HelpButton, 1 is AuthComposables2.closeButton, 2 is
 * AccountImage.render, and any other value is AuthComposables2.helpButton. The Integer argument is
 * cast but its value is not used.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesUtils;
import ru.evtatia.sdk.auth.router.account.AccountImage;

public final class ActionContentLambda implements kotlin.jvm.functions.Function2 {

    // Selects which composable this lambda renders.
    public final int kind;

    public final Function0 $onClick;

    public final boolean $isEnabled;

    public final int $$changed;

    /**
     * The last int is kind and the third is the change flags, so swapping them silently renders a
     * different composable.
     */
    public ActionContentLambda(Function0 function0, boolean z, int i, int i2) {
        this.kind = i2;
        this.$onClick = function0;
        this.$isEnabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every branch passes $$changed with bit 0 set, so flags 4 become 5 and 5 stay 5. Case 2
        // and the default branch take flags and composer before the callback, unlike cases 0 and
        // 1.
        switch (kind) {
            case 0:
                CountriesUtils.HelpButton(this.$onClick, this.$isEnabled, composer, Z.b_2.A(this.$$changed | 1));
                return D_2.a;
            case 1:
                AuthComposables2.closeButton(this.$onClick, this.$isEnabled, composer, Z.b_2.A(this.$$changed | 1));
                return D_2.a;
            case 2:
                AccountImage.render(Z.b_2.A(this.$$changed | 1), composer, this.$onClick, this.$isEnabled);
                return D_2.a;
            default:
                AuthComposables2.helpButton(Z.b_2.A(this.$$changed | 1), composer, this.$onClick, this.$isEnabled);
                return D_2.a;
        }
    }

    /**
     * Always builds kind 2; only the argument order differs from the main constructor.
     */
    public ActionContentLambda(boolean z, Function0 function0, int i) {
        this.kind = 2;
        this.$isEnabled = z;
        this.$onClick = function0;
        this.$$changed = i;
    }
}
