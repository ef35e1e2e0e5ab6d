package spay.payment

import spay.sdk.domain.model.response.SdkAuthResponseBody

/**
 * результат Sdk Auth
 * */

data class SdkAuthResult(
    val sdkAuthResponseBody: SdkAuthResponseBody
) : EmissionEvent()
