package spay.sdk.data.dto.response.spasibo

import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody

/** The gateway's bonus-points answer as its JSON carries it; a missing amount is no points. */
internal data class SpasiboBonusesResponseBodyDto(val loyaltyAppInfo: LoyaltyAppInfoDto?) {
    data class LoyaltyAppInfoDto(val maxPointsAmount: Int?)

    fun toModel(): SpasiboBonusesResponseBody =
        SpasiboBonusesResponseBody(loyaltyAppInfo?.let { SpasiboBonusesResponseBody.LoyaltyAppInfo(it.maxPointsAmount ?: 0) })
}
