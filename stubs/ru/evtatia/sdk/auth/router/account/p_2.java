package ru.evtatia.sdk.auth.router.account;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for a shrunk foundation ScrollKt that R8 moved under this package: x(modifier, state) is
 * verticalScroll(state) (its other arguments at their defaults), u(composer) rememberScrollState(0).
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
}
