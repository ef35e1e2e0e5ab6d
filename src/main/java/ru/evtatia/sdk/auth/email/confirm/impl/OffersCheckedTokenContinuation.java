/*
 * Holds resume state for a suspended call on EmailConfirmInteractorImpl that keeps only a saved
 * owner, the result and a label. On resume it re-enters retryOffers.
 */
package ru.evtatia.sdk.auth.email.confirm.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OffersCheckedTokenContinuation extends ContinuationImpl {
    public EmailConfirmInteractorImpl savedOwner;
    public Object result;
    public int label;
    public final EmailConfirmInteractorImpl owner;

    public OffersCheckedTokenContinuation(EmailConfirmInteractorImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The result is stored and the label's sign bit is set first. The argument is then passed
        // as null, so the call's inputs come only through this object.
        return this.owner.retryOffers(null, this);
    }
}
