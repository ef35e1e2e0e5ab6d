/*
 * Holds resume state for a suspended submitOffers call on EmailConfirmInteractorImpl: a saved
 * owner, two strings, an int, the result and a label. On resume it re-enters submitOffers with
 * this object as the continuation.
 */
package ru.evtatia.sdk.auth.email.confirm.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OffersCheckedSubmitContinuation extends ContinuationImpl {
    public EmailConfirmInteractorImpl savedOwner;
    public String savedFirstArgument;
    public String savedSecondArgument;
    public int savedInt;
    public Object result;
    public int label;
    public final EmailConfirmInteractorImpl owner;

    public OffersCheckedSubmitContinuation(EmailConfirmInteractorImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the owner's state machine that it is resuming.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are passed as null, so the re-entered call gets its inputs, if it needs
        // any, only through this object's fields.
        return this.owner.submitOffers(null, null, this);
    }
}
