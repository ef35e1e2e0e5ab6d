/*
 * Calls TokenApi.exchangeToken with a request built from the token params' authorization, the
 * msisdn and a correlation id, and maps the reply to a model or null.
 */
package spay.payment

import spay.seamlessAuth.core.data.network.dto.ExchangeTokenResponseDto
import spay.seamlessAuth.core.data.network.request.ExchangeTokenRequest

internal class TokenExchanger(
    private val api: TokenApi
) {

    suspend fun exchangeToken(tokenParams: TokenParams, msisdn: String, correlationId: String): ExchangeTokenResponse? {
        val request = ExchangeTokenRequest(
            tokenParams.authorization,
            msisdn,
            correlationId
        )

        // A ValueResult is cast to ExchangeTokenResponseDto and converted with toModel, an
        // EmptyResult gives null, and any other result type throws NoWhenBranchMatchedException.
        return when (val response = api.exchangeToken(request)) {
            is ValueResult -> (response.value as ExchangeTokenResponseDto).toModel()
            is EmptyResult -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
