package ru.evtatia.sdk.kassa.payments.unbind.impl;

import B8.m_2;

import V9.z_2;

import Vf.t_2;

import n8.D_2;

import ru.evtatia.sdk.kassa.payments.model.LinkedCard;
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionDetails;
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCardRequest;

import t8.i;

public final class UnbindCardAction extends i implements m_2 {
    public final LinkedCard linkedCard;
    public final PaymentOptionDetails cardOption;
    public final t_2 sink;

    public UnbindCardAction(t_2 actionSink, LinkedCard linkedCard, PaymentOptionDetails paymentOptionDetails, r8.d_2 continuation) {
        super(2, continuation);
        this.sink = actionSink;
        this.linkedCard = linkedCard;
        this.cardOption = paymentOptionDetails;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        // Each run gets a fresh copy holding the same card, option and sink, bound to the new
        // continuation.
        return new UnbindCardAction(this.sink, this.linkedCard, this.cardOption, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 is only cast, not read; the copy does the work and whatever invokeSuspend returns is
        // dropped.
        UnbindCardAction unbindCardAction = (UnbindCardAction) create((z_2) p0, (r8.d_2) p1);
        D_2 unit = D_2.a;
        unbindCardAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSuspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        // A new request is built on every run, pairing the card with its payment option details.
        UnbindCardRequest request = new UnbindCardRequest(this.linkedCard, this.cardOption);
        this.sink.e(request);
        return D_2.a;
    }
}
