/*
 * Wraps a fraud-monitoring check result as a value-compared AmountFormatter subtype.
 */
package spay.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

data class DenyBlock(val fraudMonCheckResult: FraudMonCheckResult) : AmountFormatter()
