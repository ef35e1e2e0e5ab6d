/*
 * Wraps a BNPL payment plan response body as a SectionBase result.
 */
package spay.payment

import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

internal data class BnplResult(val bnplResponseBody: PaymentPlanBnplResponseBody) : SectionBase()
