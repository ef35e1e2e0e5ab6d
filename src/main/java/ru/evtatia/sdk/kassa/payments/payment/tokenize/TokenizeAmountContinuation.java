/*
 * Holds the progress of a suspended TokenizeApiFacade.tokenizeCard call and re-enters that method
 * on resume. invokeSuspend stores the resume value in result, sets the sign bit of label, and
 * calls tokenizeCard with this object as the continuation.
 */
package ru.evtatia.sdk.kassa.payments.payment.tokenize;

import ru.evtatia.sdk.kassa.payments.model.PaymentAmount;
import ru.evtatia.sdk.kassa.payments.model.PaymentOption;
import ru.evtatia.sdk.kassa.payments.model.PaymentParams;

/**
 * Suspension state of {@link TokenizeApiFacade#tokenizeCard}.
 */
public final class TokenizeAmountContinuation extends t8.c_2 {
    public TokenizeApiFacade L$0;
    public PaymentOption L$1;
    public PaymentParams L$2;
    public PaymentAmount L$3;
    public boolean Z$0;
    public boolean Z$1;
    public int label;
    public Object result;
    public final TokenizeApiFacade this$0;

    public TokenizeAmountContinuation(TokenizeApiFacade tokenizeApiFacade, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = tokenizeApiFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every argument except this is null or false, so anything the re-entered call needs must
        // come from this object's fields and result.
        return this.this$0.tokenizeCard(null, null, null, false, false, null, this);
    }
}
