/*
 * Asks PaymentApi to unbind the saved payment method with the given id and reports the outcome as
 * an ApiResult.
 */
package ru.evtatia.sdk.kassa.payments.paymentMethodInfo

import ru.evtatia.sdk.kassa.payments.api.PaymentApi
import ru.evtatia.sdk.kassa.payments.model.ApiResult
import ru.evtatia.sdk.kassa.payments.model.UnbindCardResult
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.UnbindCardService

internal class ApiUnbindCardHandler(private val api: PaymentApi) : UnbindCardService {
    override suspend fun unbind(paymentMethodId: String): ApiResult<UnbindCardResult> {
        // Any successful API value is dropped and replaced by the UnbindCardResult object;
        // failures keep their original throwable.
        return api.unbindCard(paymentMethodId).fold(
                onSuccess = { ApiResult.Success(UnbindCardResult) },
                onFailure = { ApiResult.Fail(it) }
        )
    }
}
