/*
 * Turns a saved payment method, fetched by id from PaymentApi, into the app's PaymentMethodInfo
 * model for LoadPaymentInfo callers. Each call asks the API for the method and then folds the
 * outcome. A network failure passes through as ApiResult.Fail. A bank card response is mapped
 * field by field into PaymentMethodInfo and CardDetails, and any other response type becomes a
 * failure. The network type enum is translated to PaymentMethodType twice, once for the method and
 * once for its card, with the same mapping.
 */
package ru.evtatia.sdk.kassa.payments.paymentMethodInfo

import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.toPaymentCardType
import ru.evtatia.sdk.kassa.payments.api.PaymentApi
import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.PaymentMethodTypeNetwork
import ru.evtatia.sdk.kassa.payments.api.model.paymentmethod.PaymentMethodBankCardResponse
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.model.ApiResult
import ru.evtatia.sdk.kassa.payments.model.CardDetails
import ru.evtatia.sdk.kassa.payments.model.PaymentMethodInfo
import ru.evtatia.sdk.kassa.payments.payment.loadPaymentInfo.LoadPaymentInfo

internal class ApiPaymentMethodInfoLoader(private val api: PaymentApi) : LoadPaymentInfo {
    /**
     * Keeps no state of its own; each call makes one API request for paymentMethodId and returns
     * its mapped result.
     */
    override suspend fun loadPaymentInfo(paymentMethodId: String): ApiResult<PaymentMethodInfo> {
        return api.loadPaymentMethod(paymentMethodId).fold(
                onSuccess = { response ->
                    // Only bank card responses can be mapped; anything else is reported as a failure
                    when (response) {
                        is PaymentMethodBankCardResponse -> {
                            // Copies id, saved, cscRequired and title unchanged; when the response
                            // has no card, card stays null and the result is still a success.
                            PaymentMethodInfo(
                                    type = when (response.type) {
                                        // The when has no else branch, so it must name every
                                        // PaymentMethodTypeNetwork value; a new network value
                                        // stops compilation here and in the card mapping below
                                        // until both are extended.
                                        PaymentMethodTypeNetwork.BANK_CARD -> PaymentMethodType.BANK_CARD
                                        PaymentMethodTypeNetwork.GOOGLE_PAY -> PaymentMethodType.GOOGLE_PAY
                                        PaymentMethodTypeNetwork.YOO_MONEY -> PaymentMethodType.YOO_MONEY
                                        PaymentMethodTypeNetwork.SBERBANK -> PaymentMethodType.SBERBANK
                                        PaymentMethodTypeNetwork.SBP -> PaymentMethodType.SBP
                                    },
                                    id = response.id,
                                    saved = response.saved,
                                    cscRequired = response.cscRequired,
                                    title = response.title,
                                    card = response.card?.let {
                                        CardDetails(
                                                first6 = it.first6,
                                                last4 = it.last4,
                                                expiryYear = it.expiryYear,
                                                expiryMonth = it.expiryMonth,
                                                paymentCardType = it.cardType.toPaymentCardType(),
                                                paymentMethodType = when (response.type) {
                                                    // Repeats the mapping from the method's own type, so
                                                    // a card on an SBP response, for example, gets
                                                    // paymentMethodType SBP, matching
                                                    // PaymentMethodInfo.type.
                                                    PaymentMethodTypeNetwork.BANK_CARD -> PaymentMethodType.BANK_CARD
                                                    PaymentMethodTypeNetwork.GOOGLE_PAY -> PaymentMethodType.GOOGLE_PAY
                                                    PaymentMethodTypeNetwork.YOO_MONEY -> PaymentMethodType.YOO_MONEY
                                                    PaymentMethodTypeNetwork.SBERBANK -> PaymentMethodType.SBERBANK
                                                    PaymentMethodTypeNetwork.SBP -> PaymentMethodType.SBP
                                                }
                                        )
                                    }
                            )
                        }
                        else -> null
                    }?.let { ApiResult.Success(it) } ?: ApiResult.Fail(IllegalStateException())
                },
                onFailure = { ApiResult.Fail(it) }
        )
    }
}
