package spay.sdk.data.dto.response.otp

/**
 * The gateway's answer to a confirmed one-time code.
 * No built screen reads its fields yet; the gateway call that answers with it is declared in
 * spay.payment.SdkApi.
 */
internal class ConfirmOtpResponseBodyDto
