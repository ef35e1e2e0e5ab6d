package spay.seamlessAuth.core.data.network.request

/**
 * The token exchange's request body, in the order TokenExchanger.kt:14-18 builds it.
 */
data class ExchangeTokenRequest(
    val authorization: String,
    val msisdn: String,
    val correlationId: String
)
