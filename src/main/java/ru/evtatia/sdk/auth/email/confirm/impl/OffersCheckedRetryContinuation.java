/*
 * Holds resume state for a suspended retryOffers call on EmailConfirmInteractorImpl: a saved
 * owner, one string, an int, the result and a label. On resume it re-enters retryOffers.
 */
package ru.evtatia.sdk.auth.email.confirm.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OffersCheckedRetryContinuation extends ContinuationImpl {
    public EmailConfirmInteractorImpl savedOwner;
    public String savedArgument;
    public int savedInt;
    public Object result;
    public int label;
    public final EmailConfirmInteractorImpl owner;

    public OffersCheckedRetryContinuation(EmailConfirmInteractorImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The result is stored and the label's sign bit is set first. The argument is then passed
        // as null, so the call gets its inputs only through this object.
        return this.owner.retryOffers(null, this);
    }
}
