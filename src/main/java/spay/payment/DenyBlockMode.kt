/*
 * A fraud-monitoring mode that carries the check result and passes the fixed value 7 to
 * FraudMonMode.
 */
package spay.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

public data class DenyBlockMode(
    override val fraudMonCheckResultParams: FraudMonCheckResult?,
) : FraudMonMode(
    fraudMonCheckResultParams,
    7
)
