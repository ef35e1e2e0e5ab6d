package spay.sdk.domain.model.response.spasibo

/**
 * The gateway's bonus-points answer for the order: the payer's loyalty programme, with the most
 * points ([LoyaltyAppInfo.maxPointsAmount]) that may be spent on it.
 */
data class SpasiboBonusesResponseBody(val loyaltyAppInfo: LoyaltyAppInfo?) {
    data class LoyaltyAppInfo(val maxPointsAmount: Int)
}
