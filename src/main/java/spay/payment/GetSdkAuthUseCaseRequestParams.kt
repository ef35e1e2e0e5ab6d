/*
 * Bundles the authorization string and the SdkAuthRequestBody so they travel as one parameter.
 */
package spay.payment

import spay.sdk.domain.model.request.SdkAuthRequestBody

internal data class GetSdkAuthUseCaseRequestParams(
    val authorization: String,
    val sdkAuthRequestBody: SdkAuthRequestBody
)
