/*
 * Fake LoadPaymentInfo that, after a one-second suspending pause, returns one fixed saved bank
 * card whatever id is asked for. It never returns a failure, so it only drives the success path of
 * its callers.
 */
package ru.evtatia.sdk.kassa.payments.paymentMethodInfo

import kotlinx.coroutines.delay
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.model.ApiResult
import ru.evtatia.sdk.kassa.payments.model.CardDetails
import ru.evtatia.sdk.kassa.payments.model.PaymentCardType
import ru.evtatia.sdk.kassa.payments.model.PaymentMethodInfo
import ru.evtatia.sdk.kassa.payments.payment.loadPaymentInfo.LoadPaymentInfo

class StubPaymentMethodInfoLoader : LoadPaymentInfo{
    override suspend fun loadPaymentInfo(paymentMethodId: String): ApiResult<PaymentMethodInfo> {
        // delay suspends rather than blocks, so the calling coroutine can be cancelled during the
        // wait and callers can show their loading state.
        delay(1000)
        // paymentMethodId is ignored; every call builds a new PaymentMethodInfo with the same
        // constant values.
        return ApiResult.Success(PaymentMethodInfo(
                type = PaymentMethodType.BANK_CARD,
                id = "11234567887654321",
                saved = true,
                cscRequired = true,
                title = "11234567887654321",
                card = CardDetails(
                        first6 = "123456",
                        last4 = "1234",
                        expiryYear = "2020",
                        expiryMonth = "12",
                        paymentCardType = PaymentCardType.MASTER_CARD,
                        paymentMethodType = PaymentMethodType.GOOGLE_PAY
                )
        ))
    }
}
