/*
 * Groups oidcUrl, createTimeAppToken and a nullable typeAuth into one value with data-class
 * equality.
 */
package spay.payment

internal data class ExchangeTokenModel(
    val oidcUrl: String,
    val createTimeAppToken: Long,
    val typeAuth: AuthType?
)
