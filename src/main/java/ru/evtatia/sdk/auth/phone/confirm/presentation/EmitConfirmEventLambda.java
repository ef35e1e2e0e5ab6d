/*
 * Suspend lambda that reports a screen analytics event. Each invoke creates a fresh copy holding
 * the same sink and route, and invokeSuspend sends SendAnalyticsForScreen with the route's process
 * type, then returns Unit without suspending.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import action.ActionSink;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.phone.confirm.SendAnalyticsForScreen;

import ru.evtatia.sdk.auth.router.AuthRoute;

public final class EmitConfirmEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionSink eventSink;
    public final AuthRoute.PhoneConfirm route;

    public EmitConfirmEventLambda(ActionSink eventSink, AuthRoute.PhoneConfirm route, Continuation continuation) {
        super(2, continuation);
        this.eventSink = eventSink;
        this.route = route;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is dropped, so the value that triggers the lambda has no effect on
        // the event sent.
        return new EmitConfirmEventLambda(this.eventSink, this.route, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitConfirmEventLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failed result, before anything is sent.
        kotlin.ResultKt.throwOnFailure(obj);
        this.eventSink.send(new SendAnalyticsForScreen(this.route.getProcessType()));
        return Unit.INSTANCE;
    }
}
