/*
 * State event that carries a callback, effect, for the OTP SDK creation step.
 */
package spay.payment

data class PerformCreateOtpSdkAction(val effect: () -> Unit) : BaseState()
