/*
 * Immutable model pairing a MarkerInterface description with a phone string, with equality and
 * copy generated from both fields.
 */
package spay.payment

data class ConfirmWrongCode(
    val description: MarkerInterface,
    val phone: String
) : BaseModel()
