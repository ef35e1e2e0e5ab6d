/*
 * Holds a description and a phone number; the phone is also passed to BaseModel.
 */
package spay.payment

data class CreateOtpBundleNotFoundError(
    val description: MarkerInterface,
    val phone: String,
) : BaseModel(phone)
