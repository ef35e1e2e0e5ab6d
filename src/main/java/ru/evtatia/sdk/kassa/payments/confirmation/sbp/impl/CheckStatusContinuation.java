/*
 * Saved state for a suspended SbpConfirmationRepository.checkStatus call. It keeps the sbpId, the
 * value it resumed with and the label. On resume it calls checkStatus again with null arguments
 * and passes itself.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import t8.c_2;

public final class CheckStatusContinuation extends c_2 {

    public String sbpId;

    public Object result;

    public int label;

    public final SbpConfirmationRepository owner;

    public CheckStatusContinuation(SbpConfirmationRepository repository, c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling back in, which marks this frame as one being
        // resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkStatus(null, null, this);
    }
}
