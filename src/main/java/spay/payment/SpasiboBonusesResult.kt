/*
 * Wraps a Spasibo bonuses response body as a SectionBase result.
 */
package spay.payment

import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody

internal data class SpasiboBonusesResult(val spasiboBonusesResponseBody: SpasiboBonusesResponseBody) : SectionBase()
