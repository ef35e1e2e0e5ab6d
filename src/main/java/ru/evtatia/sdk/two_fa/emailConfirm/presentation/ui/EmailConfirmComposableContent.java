/*
 * A composable content lambda that takes the Composer and forwards its captured arguments to one
 * of three screen-content functions, chosen by classId. Each call passes $changed with its lowest
 * bit set, run through Z.b_2.A, as the last argument.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui;

import X9.n_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.evtatia.sdk.auth.router.account.AccountRouteKt;

import ru.evtatia.sdk.auth.router.auth.AuthRouteKt;

import ru.evtatia.sdk.auth.ui.compose.AuthComposables;

import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointScreenState;

import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenState;

/**
 * classId 0 needs an EmailConfirmScreenModel and a Function0 in $viewModel. 1 needs
 * EntryPointScreenState and n_2. Any other value needs PhoneCallScreenState and Function1. A mismatch
 * throws ClassCastException in invoke.
 */
public final class EmailConfirmComposableContent implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final Object $screenState;
    public final Object $viewModel;
    public final Function0 onAction;
    public final int $changed;

    /**
     * Argument order matters: obj is stored as $screenState, obj2 as $viewModel and function0 as
     * onAction.
     */
    public EmailConfirmComposableContent(Object obj, Object obj2, Function0 function0, int changed, int classId) {
        this.classId = classId;
        this.$screenState = obj;
        this.$viewModel = obj2;
        this.onAction = function0;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        // Only the first argument is used, and the second one is ignored.
        Composer composer = (Composer) obj;
        switch (classId) {
            case 0: {
                int changed = Z.b_2.A(this.$changed | 1);
                // Here onAction is passed second and $viewModel third. Case 1 uses the reverse
                // order, so swapping the two at construction changes which callback each screen
                // gets.
                AccountRouteKt.EmailConfirmContent((EmailConfirmScreenModel) this.$screenState, this.onAction, (Function0) this.$viewModel, composer, changed);
                return D_2.a;
            }
            case 1: {
                int changed = Z.b_2.A(this.$changed | 1);
                n_2 state = (n_2) this.$viewModel;
                Function0 action = this.onAction;
                // The $viewModel slot holds the n_2 argument, and onAction goes last.
                AuthRouteKt.EntryPointContent((EntryPointScreenState) this.$screenState, state, action, composer, changed);
                return D_2.a;
            }
            default: {
                int changed = Z.b_2.A(this.$changed | 1);
                // The $viewModel slot must hold a Function1 here and is passed before onAction.
                AuthComposables.PhoneCallContent((PhoneCallScreenState) this.$screenState, (kotlin.jvm.functions.Function1) this.$viewModel, this.onAction, composer, changed);
                return D_2.a;
            }
        }
    }

    /**
     * Shorthand for the email screen: classId is fixed to 0, and both callbacks must be Function0.
     */
    public EmailConfirmComposableContent(EmailConfirmScreenModel screenState, Function0 onAction, Function0 viewModel, int changed) {
        this.classId = 0;
        this.$screenState = screenState;
        this.onAction = onAction;
        this.$viewModel = viewModel;
        this.$changed = changed;
    }
}
