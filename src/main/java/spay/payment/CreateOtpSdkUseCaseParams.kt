/*
 * Bundles the authorization and the OTP request body; timerTime defaults to 45 000 ms, which is 45
 * seconds.
 */
package spay.payment

import spay.sdk.domain.model.request.CreateOtpSdkRequestBody

data class CreateOtpSdkUseCaseParams(
    val authorization: String,
    val createOtpSdkRequest: CreateOtpSdkRequestBody,
    val timerTime: Long = 45 * 1000L
)
