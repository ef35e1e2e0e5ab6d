/*
 * Holds a bonus-feature enabled flag alongside a bonus count that may be null.
 */
package spay.payment

data class BonusesInfo(
    val isSpasiboEnabled: Boolean,
    val count: Int?
)
