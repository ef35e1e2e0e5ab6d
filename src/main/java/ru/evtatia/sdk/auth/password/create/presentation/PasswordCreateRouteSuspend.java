package ru.evtatia.sdk.auth.password.create.presentation;

import store.ActionSink;

import lang.Unit;

import coroutines.Continuation;

import app.ui.helpers.UiHelpers;

import intrinsics.CoroutineSingletons;

import functional.BiTransformer;

import suspending.SuspendLambda;

import ru.evtatia.sdk.auth.password.create.SendAnalyticsForScreen;
import ru.evtatia.sdk.auth.router.AuthRoute;

/**
 * Coroutine body that sends one SendAnalyticsForScreen action for the route's process type each
 * time it runs.
 */
public final class PasswordCreateRouteSuspend extends SuspendLambda implements BiTransformer {
    public final ActionSink router;
    public final AuthRoute.PasswordCreate processType;

    public PasswordCreateRouteSuspend(ActionSink actionSink, AuthRoute.PasswordCreate passwordCreate, Continuation continuation) {
        // The arity of 2 matches invoke(Object, Object). The first argument is ignored, since
        // create does not store it.
        super(2, continuation);
        this.router = actionSink;
        this.processType = passwordCreate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PasswordCreateRouteSuspend(this.router, this.processType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so every run gets its own
        // continuation.
        return ((PasswordCreateRouteSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        // Sent only after the result check above returns normally.
        this.router.send(new SendAnalyticsForScreen(this.processType.getProcessType()));
        return Unit.INSTANCE;
    }
}
