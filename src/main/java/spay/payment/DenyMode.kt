/*
 * FraudMonMode variant built from an optional fraud-check result, which it passes to the parent
 * together with the fixed value 7.
 */
package spay.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

internal data class DenyMode(
    override val fraudMonCheckResultParams: FraudMonCheckResult?
): FraudMonMode(fraudMonCheckResultParams, 7)
