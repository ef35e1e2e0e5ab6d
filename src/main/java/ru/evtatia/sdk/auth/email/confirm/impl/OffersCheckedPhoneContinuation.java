/*
 * Holds resume state for a suspended submitOffers call on EmailConfirmInteractorImpl: a saved
 * owner, two strings, an int, the result and a label. On resume it re-enters submitOffers.
 */
package ru.evtatia.sdk.auth.email.confirm.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OffersCheckedPhoneContinuation extends ContinuationImpl {
    public EmailConfirmInteractorImpl savedOwner;
    public String savedFirstArgument;
    public String savedSecondArgument;
    public int savedInt;
    public Object result;
    public int label;
    public final EmailConfirmInteractorImpl owner;

    public OffersCheckedPhoneContinuation(EmailConfirmInteractorImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The result is stored and the label's sign bit is set first. Both arguments are then
        // passed as null, so the call gets its inputs only through this object.
        return this.owner.submitOffers(null, null, this);
    }
}
