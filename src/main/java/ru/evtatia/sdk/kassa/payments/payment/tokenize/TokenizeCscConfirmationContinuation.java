/*
 * Holds the progress of a suspended TokenizeApiImpl.tokenizeCscConfirmation call. On resume,
 * invokeSuspend saves the value in result, sets the sign bit of label, and re-enters
 * tokenizeCscConfirmation; the six other arguments are null or false, so only this object carries
 * state.
 */
package ru.evtatia.sdk.kassa.payments.payment.tokenize;

/**
 * Suspension state of {@link TokenizeApiImpl#tokenizeCscConfirmation}.
 */
public final class TokenizeCscConfirmationContinuation extends t8.c_2 {
    public TokenizeApiImpl L$0;
    public int label;
    public Object result;
    public final TokenizeApiImpl this$0;

    public TokenizeCscConfirmationContinuation(TokenizeApiImpl tokenizeApiImpl, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = tokenizeApiImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.tokenizeCscConfirmation(null, null, false, null, null, null, this);
    }
}
