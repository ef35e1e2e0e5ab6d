/*
 * Resumes the owner's unbind after a suspension: invokeSuspend stores the resumed value, sets the
 * sign bit of labelBits and calls unbind again with null and itself as the continuation.
 */
package ru.evtatia.sdk.kassa.payments.unbind.impl;

public final class UnbindCardContinuation extends t8.c_2 {
    public Object result;
    public UnbindCardServiceImpl state;
    public int labelBits;
    public final UnbindCardServiceImpl owner;

    public UnbindCardContinuation(UnbindCardServiceImpl service, t8.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.unbind(null, this);
    }
}
