/*
 * BaseModel subtype holding a description and a phone, and passing the phone up to the BaseModel
 * constructor; equality and hash use both fields.
 */
package spay.payment

class OtpTimeoutError(
  val description: MarkerInterface,
  val phone: String,
) : BaseModel(phone) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OtpTimeoutError) return false
    if (description != other.description) return false
    if (phone != other.phone) return false
    return true
  }

  override fun hashCode(): Int {
    var result = description.hashCode()
    result = 31 * result + phone.hashCode()
    return result
  }

  override fun toString(): String {
    // The text uses the label CreateOtpTimeoutError.
    return "CreateOtpTimeoutError(description=$description, phone=$phone)"
  }
}
