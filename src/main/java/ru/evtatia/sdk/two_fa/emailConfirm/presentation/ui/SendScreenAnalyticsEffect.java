package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui;

import Vf.t_2;

import n8.D_2;

import ru.evtatia.sdk.two_fa.api.ProcessType;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;

/**
 * Each run sends exactly one SendAnalyticsForScreen action to the channel.
 */
public final class SendScreenAnalyticsEffect extends t8.i implements B8.m_2 {
    public final t_2 channel;

    public SendScreenAnalyticsEffect(t_2 actionSink, r8.d_2 continuation) {
        super(2, continuation);
        this.channel = actionSink;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        return new SendScreenAnalyticsEffect(this.channel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SendScreenAnalyticsEffect effect = new SendScreenAnalyticsEffect(this.channel, (r8.d_2) continuation);
        D_2 unit = D_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        // The process type is always REGISTRATION. Nothing from scope or obj changes it.
        this.channel.e(new EmailConfirm.Action.SendAnalyticsForScreen(ProcessType.REGISTRATION));
        return D_2.a;
    }
}
