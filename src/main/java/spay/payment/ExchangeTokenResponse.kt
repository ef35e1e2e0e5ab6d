/*
 * Response model for an exchange token, in which all four fields are nullable.
 */
package spay.payment

internal data class ExchangeTokenResponse(
    val exchangeToken: String?,
    val scope: List<*>?,
    val tokenType: String?,
    val expiresIn: Int?
)
