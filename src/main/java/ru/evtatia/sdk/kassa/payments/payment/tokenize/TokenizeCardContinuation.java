/*
 * Holds the progress of a suspended TokenizeApiImpl.tokenizeCard call. On resume, invokeSuspend
 * stores the value in result, sets the sign bit of label, and calls tokenizeCard again, passing
 * null or false for every argument except this object.
 */
package ru.evtatia.sdk.kassa.payments.payment.tokenize;

/**
 * Suspension state of {@link TokenizeApiImpl#tokenizeCard}.
 */
public final class TokenizeCardContinuation extends t8.c_2 {
    public TokenizeApiImpl L$0;
    public int label;
    public Object result;
    public final TokenizeApiImpl this$0;

    public TokenizeCardContinuation(TokenizeApiImpl tokenizeApiImpl, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = tokenizeApiImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.tokenizeCard(null, null, null, false, false, null, this);
    }
}
