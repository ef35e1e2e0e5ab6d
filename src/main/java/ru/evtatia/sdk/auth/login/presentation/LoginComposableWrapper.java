/*
 * Composable callback that draws one of four UI pieces, chosen by a fixed index, and gives each
 * the same two callbacks. Compose passes the current Composer to invoke. The stored change flags
 * are adjusted and then forwarded with that Composer to the chosen function.
 */
package ru.evtatia.sdk.auth.login.presentation;

import functional.BiTransformer;

import app.ui.compose4.UiComponents;

import confirm.Effects;

import badges.Badge;

import recovery.PasswordRecoverySuccessDialog;

import compose.ComposeRuntime;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import lang.Unit;

public final class LoginComposableWrapper implements BiTransformer {
    /**
     * Selects the target: 0 is the password recovery success dialog, 1 the change-email confirm
     * dialog, 2 the confirm dialog, and any other value the badge item.
     */
    public final int index;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int changed;

    public LoginComposableWrapper(Function0 onFirst, Function0 onSecond, int changed, int index) {
        this.index = index;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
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
                    // Sets the lowest bit of the captured flags before they go through
                    // updateChangedFlags; for example, changed 4 becomes 5 before that call.
                    int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                    PasswordRecoverySuccessDialog.PasswordRecoverySuccessDialog(this.onFirst, this.onSecond, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                    UiComponents.ChangeEmailConfirmDialog(this.onFirst, this.onSecond, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                    Effects.ConfirmDialog(this.onFirst, this.onSecond, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            // Any index other than 0, 1 or 2, such as 7, lands here and draws BadgeItem.
            default:
                {
                    int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                    Badge.BadgeItem(this.onFirst, this.onSecond, currentComposer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
