package spay.seamlessAuth.core.data.network.dto

import spay.payment.ExchangeTokenResponse

/**
 * The token exchange's answer as it comes from the stand; [toModel] gives the first commit's
 * spay/payment/ExchangeTokenResponse.kt, field for field (TokenExchanger.kt:21).
 */
internal data class ExchangeTokenResponseDto(
    val exchangeToken: String?,
    val scope: List<*>?,
    val tokenType: String?,
    val expiresIn: Int?
) {
    fun toModel(): ExchangeTokenResponse = ExchangeTokenResponse(exchangeToken, scope, tokenType, expiresIn)
}
