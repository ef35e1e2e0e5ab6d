/*
 * Saved state for a suspended SbpConfirmationRepository.confirm call. It stores the value it
 * resumed with and the label. On resume it sets the sign bit of label and calls confirm again with
 * a null argument and itself.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import t8.c_2;

public final class ConfirmContinuation extends c_2 {

    public Object result;

    public int label;

    public final SbpConfirmationRepository owner;

    public ConfirmContinuation(SbpConfirmationRepository repository, c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.confirm(null, this);
    }
}
