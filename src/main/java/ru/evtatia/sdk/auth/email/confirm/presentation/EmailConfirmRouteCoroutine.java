/*
 * Two-argument suspend block that, on each run, sends one SendAnalyticsForScreen event to the
 * captured sink, built from the captured route's process type. It never suspends: invoke builds a
 * fresh copy bound to the given continuation, runs its body at once and returns Unit.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import action.ActionSink;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.email.confirm.SendAnalyticsForScreen;
import ru.evtatia.sdk.auth.router.AuthRoute;

public final class EmailConfirmRouteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionSink actionSink;
    public final AuthRoute.EmailConfirm route;

    public EmailConfirmRouteCoroutine(ActionSink $receiver, AuthRoute.EmailConfirm $route, Continuation $completion) {
        // The arity of 2 matches Function2, and the completion becomes the parent continuation.
        super(2, $completion);
        this.actionSink = $receiver;
        this.route = $route;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new EmailConfirmRouteCoroutine(this.actionSink, this.route, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only p2, the continuation, is used here; p1 plays no part in building or running the
        // copy.
        EmailConfirmRouteCoroutine coroutine = new EmailConfirmRouteCoroutine(this.actionSink, this.route, (Continuation) p2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object object = $result;
        // A failure passed in as the result is rethrown here, before any event is sent.
        ResultKt.throwOnFailure(object);
        SendAnalyticsForScreen event = new SendAnalyticsForScreen(this.route.getProcessType());
        this.actionSink.send(event);
        return Unit.INSTANCE;
    }
}
