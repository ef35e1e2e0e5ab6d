package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.SdkAuthResponseBody

/**
 * The gateway's answer to the SDK's own authentication.
 * No built screen reads its fields yet; the gateway call that answers with it is declared in
 * spay.payment.SdkApi.
 */
internal class SdkAuthResponseBodyDto {
    fun toModel() = SdkAuthResponseBody()
}
