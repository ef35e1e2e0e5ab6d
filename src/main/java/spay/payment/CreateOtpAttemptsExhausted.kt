/*
 * Data holder pairing a description with a phone, which BaseModel also receives.
 */
package spay.payment

internal data class CreateOtpAttemptsExhausted(
    val description: MarkerInterface,
    val phone: String
) : BaseModel(phone)
