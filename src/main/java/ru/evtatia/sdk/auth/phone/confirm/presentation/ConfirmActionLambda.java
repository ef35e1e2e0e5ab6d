/*
 * One click handler for two confirm-screen actions, chosen by variant. Invoking it dispatches a
 * Retry or a Forgot action to the sink, each carrying the process type and process id of the
 * PhoneConfirm route given at construction.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import actions.ActionSink;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.phone.confirm.Forgot;

import ru.evtatia.sdk.auth.phone.confirm.Retry;

import ru.evtatia.sdk.auth.router.AuthRoute;

public final class ConfirmActionLambda implements Function0 {
    public final int variant;
    public final ActionSink eventSink;
    public final AuthRoute.PhoneConfirm route;

    public ConfirmActionLambda(ActionSink actionSink, AuthRoute.PhoneConfirm phoneConfirm, int i) {
        this.variant = i;
        this.eventSink = actionSink;
        this.route = phoneConfirm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects Retry; any other value, for example 1 or -5, falls to default and
        // dispatches Forgot with the same route data.
        switch (this.variant) {
            case 0:
                AuthRoute.PhoneConfirm phoneConfirm = this.route;
                this.eventSink.dispatch(new Retry(phoneConfirm.getProcessType(), phoneConfirm.getProcessId()));
                return Unit.INSTANCE;
            default:
                AuthRoute.PhoneConfirm phoneConfirm2 = this.route;
                this.eventSink.dispatch(new Forgot(phoneConfirm2.getProcessType(), phoneConfirm2.getProcessId()));
                return Unit.INSTANCE;
        }
    }
}
