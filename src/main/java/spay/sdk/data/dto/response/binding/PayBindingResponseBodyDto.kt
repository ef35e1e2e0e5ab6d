package spay.sdk.data.dto.response.binding

/**
 * The gateway's answer to paying with the bound card (v2).
 * No built screen reads its fields yet; the gateway call that answers with it is declared in
 * spay.payment.SdkApi.
 */
internal class PayBindingResponseBodyDto
