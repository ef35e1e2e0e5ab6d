package spay.sdk.data.dto.response.binding

/**
 * The gateway's card-binding session of the v3 binding.
 * No built screen reads its fields yet; the gateway call that answers with it is declared in
 * spay.payment.SdkApi.
 */
internal class BindingV3SessionResponseBodyDto
