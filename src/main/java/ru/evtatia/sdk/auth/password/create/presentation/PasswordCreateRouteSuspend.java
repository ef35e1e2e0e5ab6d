/*
 * Two-argument suspend lambda that dispatches SendAnalyticsForScreen for the route's process type
 * each time it runs. Its first argument is ignored, and it completes without suspending. invoke
 * creates a fresh instance bound to the same router and route and runs it once.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import actions.ActionSink;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.ui.helpers.UiHelpers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ru.evtatia.sdk.auth.password.create.SendAnalyticsForScreen;
import ru.evtatia.sdk.auth.router.PasswordCreate;

public final class PasswordCreateRouteSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionSink router;
    /**
     * Despite its name, this holds the whole PasswordCreate route; the process type is read from
     * it only when the lambda runs.
     */
    public final PasswordCreate processType;

    public PasswordCreateRouteSuspend(ActionSink actionSink, PasswordCreate passwordCreate, Continuation continuation) {
        super(2, continuation);
        this.router = actionSink;
        this.processType = passwordCreate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming obj is dropped, so every copy depends only on the captured router and
        // route.
        return new PasswordCreateRouteSuspend(this.router, this.processType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PasswordCreateRouteSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value stops execution here, before any analytics action is dispatched.
        UiHelpers.throwIfFailure(obj);
        // The process type is read when this runs, not when the lambda is built.
        this.router.dispatch(new SendAnalyticsForScreen(this.processType.getProcessType()));
        return Unit.INSTANCE;
    }
}
