/*
 * Looks up a payment's status by its external id. It reads an access token from stored user data,
 * sends the token and the id through the API client, and maps the response to payment details.
 */
package app.userdata

import api.bearer.BearerApiClient
import app.coroutine3.UserDataAdapter
import billing.model.EvtatiaPaymentDetails
import javax.inject.Provider
import payment.PaymentMapper

/**
 * Сценарий получения статуса платежа по external id.
 *
 * Использует [BearerApiClient], [PaymentMapper] и [UserDataAdapter].
 */
class GetPaymentStatusUseCase(
    private val repository: Provider<BearerApiClient>,
    private val paymentStatusResponseMapper: Provider<PaymentMapper>,
    private val userDataProvider: Provider<UserDataAdapter>
) : suspend (String) -> Result<EvtatiaPaymentDetails> {

    override suspend fun invoke(external: String): Result<EvtatiaPaymentDetails> {
        val userData = userDataProvider.get().readUserData()
        // If there is no user record or no token, the call returns a failed Result and sends no
        // request.
        val accessToken = userData?.tokensData?.accessToken
            ?: return Result.failure(IllegalStateException("Access token is not available"))

        // Client failures pass through unchanged. An exception thrown by the mapper propagates out
        // of map and is not wrapped in a Result.
        return repository.get().fetchTicket(accessToken, external).map { response ->
            paymentStatusResponseMapper.get().toDomain(response)
        }
    }
}
