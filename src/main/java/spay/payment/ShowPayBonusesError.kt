/*
 * Section pairing an API error entity with an ErrorCaller.
 */
package spay.payment

import spay.sdk.domain.model.response.ErrorEntity

data class ShowPayBonusesError(
    val sPayApiError: ErrorEntity,
    val caller: ErrorCaller
) : PayBaseSection()
