/*
 * A BaseState that carries a single SDK auth response body.
 */
package spay.payment

import spay.sdk.domain.model.response.SdkAuthResponseBody

data class HandleSdkAuthData(
    val sdkAuthResponseBody: SdkAuthResponseBody
) : BaseState()
