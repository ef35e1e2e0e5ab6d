package spay.sdk.data.dto.response

/**
 * The gateway's pay-in-parts plan made for the order (createPaymentPlan).
 * No built screen reads its fields yet; the gateway call that answers with it is declared in
 * spay.payment.SdkApi.
 */
internal class PartsPaymentPlanBnplResponseBodyDto
