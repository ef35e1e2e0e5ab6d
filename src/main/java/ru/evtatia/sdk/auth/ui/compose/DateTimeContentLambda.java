/*
 * Function object that stores a modifier, two ints, a date-time value, an enabled flag, a callback
 * and change flags, then re-invokes one of two composables with them. Kind 0 calls
 * CountriesPresentationUtils.ResendCodeButton with the date cast to OffsetDateTime. Any other kind
 * calls AuthComposeKt.ResendCountdown with the date cast to LocalDateTime.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.jdk8.DefaultInterfaceTemporal;

import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesPresentationUtils;

public final class DateTimeContentLambda implements kotlin.jvm.functions.Function2 {

    // Selects which composable this lambda renders.
    public final int kind;

    public final Modifier $modifier;

    public final int $rounded$inlined;

    public final int $rounded;

    public final DefaultInterfaceTemporal $date;

    public final boolean $enabled;

    public final Function0 $onClick;

    public final int $$changed;

    /**
     * The seventh argument is the change flags and the eighth selects kind. $date must be an
     * OffsetDateTime for kind 0 and a LocalDateTime otherwise.
     */
    public DateTimeContentLambda(Modifier modifier, int i, int i2, DefaultInterfaceTemporal defaultInterfaceTemporal, boolean z, Function0 function0, int i3, int i4) {
        this.kind = i4;
        this.$modifier = modifier;
        this.$rounded$inlined = i;
        this.$rounded = i2;
        this.$date = defaultInterfaceTemporal;
        this.$enabled = z;
        this.$onClick = function0;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The cast is checked only here. A LocalDateTime stored with kind 0 therefore
                // fails with ClassCastException at invoke time, not at construction.
                CountriesPresentationUtils.ResendCodeButton(this.$modifier, this.$rounded$inlined, this.$rounded, (OffsetDateTime) this.$date, this.$enabled, this.$onClick, composer, Z.b_2.A(this.$$changed | 1));
                return D_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same argument order as kind 0 apart from the cast. Flags 0 reach the callee as
                // 1, and 6 as 7.
                AuthComposeKt.ResendCountdown(this.$modifier, this.$rounded$inlined, this.$rounded, (LocalDateTime) this.$date, this.$enabled, this.$onClick, composer, Z.b_2.A(this.$$changed | 1));
                return D_2.a;
            }
        }
    }
}
