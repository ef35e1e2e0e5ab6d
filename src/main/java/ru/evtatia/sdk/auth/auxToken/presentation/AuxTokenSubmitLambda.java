package ru.evtatia.sdk.auth.auxToken.presentation;

import B8.m_2;

import V9.z_2;

import actions.ActionSink;

import java.util.List;

import n8.D_2;

import ru.evtatia.sdk.auth.auxToken.LoadAuxAuthorizationInfoAction;

/**
 * Two-argument coroutine body. It sends exactly one LoadAuxAuthorizationInfoAction built from the
 * captured token, items and hint.
 */
public final class AuxTokenSubmitLambda extends t8.i implements m_2 {
    public final ActionSink presenter;
    public final String authToken;
    public final List items;
    public final String hint;

    public AuxTokenSubmitLambda(final ActionSink presenter, final String authToken, final List items, final String hint, r8.d_2 continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.authToken = authToken;
        this.items = items;
        this.hint = hint;
    }

    @Override
    public final r8.d_2 create(Object value, r8.d_2 continuation) {
        List items = this.items;
        String hint = this.hint;
        return new AuxTokenSubmitLambda(presenter, authToken, items, hint, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AuxTokenSubmitLambda lambda = (AuxTokenSubmitLambda) create((z_2) scope, (r8.d_2) continuation);
        D_2 unit = D_2.a;
        // invokeSuspend never suspends, so its result is dropped and unit is always returned.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(result);
        LoadAuxAuthorizationInfoAction action = new LoadAuxAuthorizationInfoAction(authToken, items, hint);
        presenter.accept(action);
        return D_2.a;
    }
}
