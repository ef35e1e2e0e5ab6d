package ru.evtatia.sdk.kassa.payments.payment.loadPaymentInfo

import ru.evtatia.sdk.kassa.payments.model.ApiResult
import ru.evtatia.sdk.kassa.payments.model.PaymentMethodInfo

/**
 * Loads a saved payment method by id. The API loader asks the server; the stub loader answers
 * from built-in data when the host set a mock configuration.
 */
interface LoadPaymentInfo {
    suspend fun loadPaymentInfo(paymentMethodId: String): ApiResult<PaymentMethodInfo>
}
