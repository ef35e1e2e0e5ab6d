package ru.evtatia.sdk.auth.router.account;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for a shrunk foundation ScrollKt that R8 moved under this package: x(modifier, state) is
 * verticalScroll(state) (its other arguments at their defaults), u(composer) rememberScrollState(0). m is the
 * two-factor e-mail step's code entry that R8 moved here too (declared in no file; account/delete/ScreenComposable.java
 * case 25 is its restart): it hands on to the code field ui.compose.h_2.codeEntry (each edit to onCode).
 */
public final class p_2 {
    private p_2() {
    }

    public static Modifier x(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    public static ScrollState u(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static void m(ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.j_2 state, kotlin.jvm.functions.Function1<?, ?> onCode,
            kotlin.jvm.functions.Function0<?> onResend, kotlin.jvm.functions.Function0<?> onBack, Composer composer, int changed) {
        ru.evtatia.sdk.auth.ui.compose.h_2.codeEntry(onCode, onResend, composer);
    }
}
