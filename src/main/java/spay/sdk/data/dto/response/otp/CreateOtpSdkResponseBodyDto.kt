package spay.sdk.data.dto.response.otp

/**
 * The gateway's answer to the one-time code request.
 * No built screen reads its fields yet; the gateway call that answers with it is declared in
 * spay.payment.SdkApi.
 */
internal class CreateOtpSdkResponseBodyDto
