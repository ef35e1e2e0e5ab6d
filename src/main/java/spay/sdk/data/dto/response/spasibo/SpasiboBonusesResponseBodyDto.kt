package spay.sdk.data.dto.response.spasibo

/**
 * The gateway's bonus-points answer for the order.
 * No built screen reads its fields yet; the gateway call that answers with it is declared in
 * spay.payment.SdkApi.
 */
internal class SpasiboBonusesResponseBodyDto
