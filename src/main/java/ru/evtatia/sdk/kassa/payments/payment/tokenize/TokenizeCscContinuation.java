/*
 * Holds the progress of a suspended TokenizeApiFacade.tokenizeCscConfirmation call, with typed
 * slots for an amount, a payment amount, a string and a flag. On resume, invokeSuspend stores the
 * value in result and re-enters the method with null or false arguments and this object.
 */
package ru.evtatia.sdk.kassa.payments.payment.tokenize;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.model.PaymentAmount;

/**
 * Suspension state of {@link TokenizeApiFacade#tokenizeCscConfirmation}.
 */
public final class TokenizeCscContinuation extends t8.c_2 {
    public TokenizeApiFacade L$0;
    public Amount L$1;
    public PaymentAmount L$2;
    public String L$3;
    public boolean Z$0;
    public int label;
    public Object result;
    public final TokenizeApiFacade this$0;

    public TokenizeCscContinuation(TokenizeApiFacade tokenizeApiFacade, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = tokenizeApiFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the low 31 bits; for
        // example, a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.tokenizeCscConfirmation(null, null, false, null, null, null, this);
    }
}
