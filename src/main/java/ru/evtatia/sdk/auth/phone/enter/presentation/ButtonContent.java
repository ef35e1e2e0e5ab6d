/*
 * Compose content lambda that, unless the composer lets it skip, hands the stored click callback
 * and fixed arguments to e_2.j; it holds no other state.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation;

import androidx.compose.runtime.Composer;

import com.bumptech.glide.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final Function0 onClick;

    public ButtonContent(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the changed flags equal 2 and the composer reports
        // it may skip; in every other case the call below runs.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        e_2.j("", null, null, this.onClick, null, 0L, 0L, composer, 6, 494);
        return Unit.INSTANCE;
    }
}
