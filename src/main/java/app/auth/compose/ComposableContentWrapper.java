/*
 * Restart lambda for a family of composables that each take one String: given a Composer and an
 * Integer, it calls again the target chosen by caseIndex with the stored text, the composer and a
 * flag value, then returns Unit. The two constructors differ in argument order and in how
 * caseIndex is set. Only the (String, int, int) form can reach any case other than 0. The Integer
 * argument is only null-checked. Each branch takes its flag value from the stored flags, or from a
 * constant in case 0, rather than from the Integer.
 */
package app.auth.compose;

import effects.Effects;

import androidx.compose.runtime.Composer;

import functional.BiTransformer;

import lang.Unit;

import ru.evtatia.sdk.auth.password.create.presentation.r_2;
import ru.evtatia.sdk.auth.router.account.p_2;

import runtime.ComposeRuntime;

public final class ComposableContentWrapper implements BiTransformer {

    /**
     * Selects the branch in invoke. Values 0 through 15 each have their own callee, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Most branches set bit 0 of this value before passing it through
     * ComposeRuntime.updateChangedFlags, so a stored 4 is handed over as 5.
     */
    public final int flags;
    public final String text;

    /**
     * Builds a case-0 wrapper: caseIndex is fixed at 0 and the third argument is not stored.
     */
    public ComposableContentWrapper(int i, String str, int i2) {
        this.caseIndex = 0;
        this.flags = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        String str = this.text;
        switch (i) {
            case 0: {
                // getClass() and intValue() only dereference num, so a null second argument throws
                // NullPointerException; its numeric value is never read in any branch.
                num.getClass();
                // Unlike the other branches, case 0 passes a fixed constant to updateChangedFlags
                // and hands flags to renderChar as its leading argument.
                int changed = ComposeRuntime.updateChangedFlags(385);
                DigitTextField.renderChar(this.flags, str, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                // Setting bit 0 leaves an odd flags value as it is and raises an even one by one,
                // for example 6 becomes 7.
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                Effects.label(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                num.intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                Effects.caption(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                num.getClass();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ru.evtatia.sdk.kassa.payments.api.a_2.k(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                num.getClass();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                r_2.a(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                num.intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ru.evtatia.sdk.auth.phone.confirm.presentation.l_2.a(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                num.intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ru.evtatia.sdk.auth.phone.confirm.presentation.l_2.e(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                num.intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ru.evtatia.sdk.auth.phone.confirm.presentation.l_2.d(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                num.getClass();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ru.evtatia.sdk.auth.ui.compose.f_2.c(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                num.intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ru.evtatia.sdk.auth.router.auth.c_2.h(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                num.intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ru.evtatia.sdk.auth.router.account.e_2.h(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                num.intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ru.evtatia.sdk.auth.router.account.e_2.l(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                num.intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                p_2.d(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 13: {
                num.intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ru.evtatia.sdk.auth.ui.compose.e_2.f(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 14: {
                num.intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ru.evtatia.sdk.auth.ui.compose.f_2.h(str, composer, changed);
                return Unit.INSTANCE;
            }
            case 15: {
                num.intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ru.evtatia.sdk.auth.ui.compose.f_2.k(str, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for caseIndex 16 and above or below 0, with the same argument shape as every
            // numbered case.
            default: {
                num.intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ru.evtatia.sdk.auth.ui.compose.f_2.j(str, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds a wrapper for any branch; the parameter order here is (text, flags, caseIndex), while
     * the other constructor takes (flags, text, third int).
     */
    public ComposableContentWrapper(String str, int i, int i2) {
        this.caseIndex = i2;
        this.text = str;
        this.flags = i;
    }
}
