/*
 * Composable callback that draws one kind of button, chosen by a fixed index, using the captured
 * text and click handler. Compose passes the Composer to invoke, which forwards it along with the
 * adjusted change flags.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import lang.Unit;

import functional.BiTransformer;

import compose.ComposeRuntime;

import ru.evtatia.sdk.auth.router.auth.AuthButtons;
import ru.evtatia.sdk.kassa.payments.api.PassportScreen;

public final class PassportComposableWrapper implements BiTransformer {
    /**
     * 0 selects the passport button; any other value selects the auth button.
     */
    public final int index;
    public final String text;
    public final Function0 onClick;
    public final int changed;

    public PassportComposableWrapper(String text, Function0 onClick, int changed, int index) {
        this.index = index;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        int index = this.index;
        Composer currentComposer = (Composer) obj;
        ((Integer) changedObj).intValue();
        switch (index) {
            case 0:
                {
                    // The lowest bit is forced on before updateChangedFlags, so a captured 0 is
                    // passed in as 1.
                    int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                    PassportScreen.PassportButton(this.text, this.onClick, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                    AuthButtons.AuthButton(this.text, this.onClick, currentComposer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
