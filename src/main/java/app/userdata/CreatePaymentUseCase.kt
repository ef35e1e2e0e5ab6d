package app.userdata

import api.bearer.BearerApiClient
import billing.model.PaymentTokenParams
import billing.model.SendPaymentTokenResult
import dto.request.InvoiceRequest
import javax.inject.Provider
import payment.PaymentMapper
import app.coroutine3.UserDataAdapter
import java.util.UUID

/**
 * @param repository Месторождение данных с сервера.
 * @property userDataProvider Наш изыскатель данных о пользователе (проверяет токены)
 */
internal class CreatePaymentUseCase(
    internal val repository: BearerApiClient,
    internal val userDataProvider: UserDataAdapter,                    //  Кто проверяет токены.
    internal val paymentStatusResponseMapper: Provider<PaymentMapper>,
) : suspend (PaymentTokenParams) -> Result<SendPaymentTokenResult> {

    override suspend fun invoke(paymentTokenParams: PaymentTokenParams): Result<SendPaymentTokenResult> =
        createPayment(paymentTokenParams)

    /**
     * Создает платеж по токену оплаты.
     *
     * ВАЖНО!
     *
     * Метод не мутирует и не изменяет ничего.
     * Это лишь получение данных с сервера.
     *
     * @param paymentTokenParams Параметры для создания платежа, полученные в UI слое.
     */
    internal suspend fun createPayment(paymentTokenParams: PaymentTokenParams): Result<SendPaymentTokenResult> {

        // Reads the stored session only. This method writes nothing back to the store.
        val userData = userDataProvider.readUserData()
        val tokens = userData?.tokensData
        val accessToken = tokens?.accessToken

        // Any missing piece (user data, tokens or access token) fails with IllegalStateException
        // before a network call is made.
        if (userData == null || tokens == null || accessToken == null) {
            return Result.failure(IllegalStateException("Access token is not available"))
        }//  Без токена доступ невозможен.

        //  Создаем уникальный идемпотентный ключ.
        val idempotenceKey = UUID.randomUUID().toString()

        // The idempotence key is a new random UUID on every call, so two calls never share a key.
        val request = InvoiceRequest(
            productId = paymentTokenParams.productId,
            paymentToken = paymentTokenParams.paymentToken,
            paymentType = paymentTokenParams.paymentType,
            idempotenceKey = idempotenceKey
        )

        // A transport failure is passed up unchanged. Only a successful response goes through the
        // mapping below.
        return repository.fetchInvoice(
            requestToken = accessToken,
            request = request
        ).fold(
            onSuccess = { response ->
                runCatching {
                    // A missing payment or a mapper exception is caught by runCatching and becomes
                    // Result.failure instead of being thrown.
                    val payment = response
                        .payment
                        ?: error("payment is missing in create-payment response")
                    // The key returned is the one in the server response, not the locally
                    // generated one.
                    SendPaymentTokenResult(
                        payment = paymentStatusResponseMapper
                            .get()
                            .toDomain(payment),
                        idempotenceKey = response.idempotenceKey
                    )
                }
            },
            onFailure = { failure -> Result.failure(failure) },  //  Ошибка — наверх.
        )
    }
}
