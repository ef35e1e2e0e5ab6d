package spay.sdk.domain.model.response.spasibo

/**
 * The gateway's bonus-points answer for the order: the payer's loyalty programme, with the most
 * points ([LoyaltyAppInfo.maxPointsAmount]) that may be spent on it, and its bonus precalculation.
 */
data class SpasiboBonusesResponseBody(
    val loyaltyAppInfo: LoyaltyAppInfo?,
    val precalculateBonusesInfo: PrecalculateBonusesInfo? = null,
) {
    data class LoyaltyAppInfo(val maxPointsAmount: Int)

    /**
     * The bonus precalculation BonusCalculator.java:81-94 reads: the bonuses with the deduction made and
     * without it.
     */
    data class PrecalculateBonusesInfo(val bonusesIsDeducted: Int?, val bonusesWithoutDeduction: Int?)
}
