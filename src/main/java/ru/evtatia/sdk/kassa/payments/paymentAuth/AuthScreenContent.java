/*
 * Captures every AuthScreen parameter in a two-argument function object so that Compose can call
 * the screen again later with the same values and a fresh composer. Only the captured flags,
 * adjusted in invoke, reach the screen.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class AuthScreenContent implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;
    public final boolean isFullScreen;
    public final String title;
    public final boolean isCancellable;
    public final Function0 onClose;
    public final int changedFlags;

    public AuthScreenContent(Modifier modifier, boolean isFullScreen, String title, boolean isCancellable, Function0 onClose, int changedFlags) {
        this.modifier = modifier;
        this.isFullScreen = isFullScreen;
        this.title = title;
        this.isCancellable = isCancellable;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The low bit is forced on before Z.b_2.A is applied, so captured flags 4 become 5 and
        // flags 5 stay 5.
        int updatedFlags = Z.b_2.A(changedFlags | 1);
        ru.evtatia.sdk.auth.router.auth.AuthScreenKt.AuthScreen(modifier, isFullScreen, title, isCancellable, onClose, composer, updatedFlags);
        return n8.D_2.a;
    }
}
