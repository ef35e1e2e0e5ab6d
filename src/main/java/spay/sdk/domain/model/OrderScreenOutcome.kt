package spay.sdk.domain.model

import spay.payment.SectionBase

/**
 * What the order screen shows, section by section: the first section, then one more either in
 * the middle or in the last slot (spay.payment.OrderScreenOutcomeBuilder fills one of them and
 * leaves the other empty).
 */
data class OrderScreenOutcome(
    val first: SectionBase?,
    val middle: SectionBase?,
    val last: SectionBase?,
)
