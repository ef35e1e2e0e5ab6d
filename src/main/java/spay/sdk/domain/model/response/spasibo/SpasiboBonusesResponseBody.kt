package spay.sdk.domain.model.response.spasibo

/**
 * The gateway's bonus-points answer for the order: what paying earns with the bonuses spent
 * ([PrecalculateBonusesInfo.bonusesIsDeducted]) and without ([PrecalculateBonusesInfo.bonusesWithoutDeduction]).
 */
data class SpasiboBonusesResponseBody(val precalculateBonusesInfo: PrecalculateBonusesInfo?) {
    data class PrecalculateBonusesInfo(val bonusesIsDeducted: Int?, val bonusesWithoutDeduction: Int?)
}
