/*
 * Coroutine body that dispatches one LoadAuxAuthorizationInfoAction, built from the captured
 * token, items and hint, to the presenter. invoke calls create to get a fresh copy bound to the
 * given continuation, then runs its invokeSuspend once.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import actions.ActionSink;

import java.util.List;

import kotlin.Unit;

import ru.evtatia.sdk.auth.auxToken.LoadAuxAuthorizationInfoAction;

public final class AuxTokenSubmitLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionSink presenter;
    public final String authToken;
    public final List items;
    public final String hint;

    public AuxTokenSubmitLambda(final ActionSink presenter, final String authToken, final List items, final String hint, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.authToken = authToken;
        this.items = items;
        this.hint = hint;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        List items = this.items;
        String hint = this.hint;
        return new AuxTokenSubmitLambda(presenter, authToken, items, hint, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AuxTokenSubmitLambda lambda = (AuxTokenSubmitLambda) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is discarded and Unit is returned in its place.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any action is dispatched; the body never
        // suspends, so it always returns Unit after one dispatch.
        kotlin.ResultKt.throwOnFailure(result);
        LoadAuxAuthorizationInfoAction action = new LoadAuxAuthorizationInfoAction(authToken, items, hint);
        presenter.dispatch(action);
        return Unit.INSTANCE;
    }
}
