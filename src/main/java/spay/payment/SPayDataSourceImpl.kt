package spay.payment

import spay.sdk.domain.model.request.SpasiboBonusesRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody

/**
 * The gateway's calls that the bonuses flow makes, mapped to a [ContentResponse] as [SPayRepositoryImpl] maps its own.
 * The bonuses path's version is the one SdkApi.orderSpasiboBonuses names for it ("v1" gives
 * sdk-gateway/v1/orderSpasiboBonuses); its caller SpasiboBonusesLoader hands none.
 */
class SPayDataSourceImpl internal constructor(private val repository: SPayRepositoryImpl) {

    suspend fun getSpasiboBonuses(body: SpasiboBonusesRequestBody): ContentResponse<SpasiboBonusesResponseBody> =
        repository.call({ repository.api.orderSpasiboBonuses(body, "v1") }) { it.toModel() }
}
