/*
 * Holds the progress of a suspended TokenizeApiFacade.tokenizeWallet call, with typed slots for
 * option details, an amount, a string, a payment amount and one flag. On resume, invokeSuspend
 * stores the value in result, sets label's sign bit, and re-enters tokenizeWallet.
 */
package ru.evtatia.sdk.kassa.payments.payment.tokenize;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.model.PaymentAmount;
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionDetails;

/**
 * Suspension state of {@link TokenizeApiFacade#tokenizeWallet}.
 */
public final class TokenizeWalletContinuation extends t8.c_2 {
    public TokenizeApiFacade L$0;
    public PaymentOptionDetails L$1;
    public Amount L$2;
    public String L$3;
    public PaymentAmount L$4;
    public boolean Z$0;
    public int label;
    public Object result;
    public final TokenizeApiFacade this$0;

    public TokenizeWalletContinuation(TokenizeApiFacade tokenizeApiFacade, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = tokenizeApiFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Apart from this, every argument is null or false, so the re-entered call can only draw
        // its inputs from this object.
        return this.this$0.tokenizeWallet(null, null, null, false, null, null, this);
    }
}
