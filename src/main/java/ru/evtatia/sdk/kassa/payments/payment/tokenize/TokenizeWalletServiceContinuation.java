/*
 * Holds the progress of a suspended TokenizeApiImpl.tokenizeWallet call. On resume, invokeSuspend
 * saves the value in result, sets label's sign bit, and calls tokenizeWallet again with null or
 * false arguments and this object as the continuation.
 */
package ru.evtatia.sdk.kassa.payments.payment.tokenize;

/**
 * Suspension state of {@link TokenizeApiImpl#tokenizeWallet}.
 */
public final class TokenizeWalletServiceContinuation extends t8.c_2 {
    public TokenizeApiImpl L$0;
    public int label;
    public Object result;
    public final TokenizeApiImpl this$0;

    public TokenizeWalletServiceContinuation(TokenizeApiImpl tokenizeApiImpl, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = tokenizeApiImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.tokenizeWallet(null, null, null, false, null, null, this);
    }
}
