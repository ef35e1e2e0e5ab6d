package spay.payment

import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.response.ContentResponse

/**
 * The bank-pay SDK's use case as PayBindingCoroutine.kt:14 calls it: pays with a bound card and answers
 * with the server's content or its error. Written from that one call.
 */
interface SPayUseCase {
    suspend fun payBinding(body: PayBindingRequestBody): ContentResponse<Any?>
}
