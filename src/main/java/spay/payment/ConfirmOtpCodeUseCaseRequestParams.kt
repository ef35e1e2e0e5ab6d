/*
 * Carries authorization, ConfirmOtpRequestBody, mobile phone and timer time as one immutable
 * parameter set.
 */
package spay.payment

import spay.sdk.domain.model.request.ConfirmOtpRequestBody

data class ConfirmOtpCodeUseCaseRequestParams(val authorization: String, val confirmOtpRequest: ConfirmOtpRequestBody, val mobilePhone: String, val timerTime: Long)
