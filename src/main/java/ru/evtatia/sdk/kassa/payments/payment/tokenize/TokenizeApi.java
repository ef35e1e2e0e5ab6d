/*
 * Declares three suspend-style tokenization calls: one for a card, one for a wallet option, and
 * one for a CSC confirmation. Each takes its inputs plus a Continuation and completes with an
 * ApiResult of String.
 */
package ru.evtatia.sdk.kassa.payments.payment.tokenize;

import kotlin.coroutines.Continuation;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.model.ApiResult;
import ru.evtatia.sdk.kassa.payments.model.PaymentAmount;
import ru.evtatia.sdk.kassa.payments.model.PaymentIdCscConfirmation;
import ru.evtatia.sdk.kassa.payments.model.PaymentOption;
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionDetails;
import ru.evtatia.sdk.kassa.payments.model.PaymentParams;

public interface TokenizeApi {
    /**
     * The return type is Object, as the continuation-passing form requires, so it holds either the
     * ApiResult itself or the coroutine suspension marker.
     */
    Object tokenizeCard(Amount amount, PaymentOption paymentOption, PaymentParams paymentParams, boolean savePaymentMethod, boolean savePaymentInstrument, PaymentAmount paymentAmount, Continuation<? super ApiResult<String>> continuation);

    Object tokenizeWallet(PaymentOption paymentOption, PaymentOptionDetails paymentOptionDetails, Amount amount, boolean savePaymentMethod, String paymentMethodId, PaymentAmount paymentAmount, Continuation<? super ApiResult<String>> continuation);

    /**
     * The order here differs from the other two calls: paymentMethodId and csc come after the
     * amount, so positional callers must keep this order.
     */
    Object tokenizeCscConfirmation(Amount amount, PaymentIdCscConfirmation confirmation, boolean savePaymentMethod, PaymentAmount paymentAmount, String paymentMethodId, String csc, Continuation<? super ApiResult<String>> continuation);
}
