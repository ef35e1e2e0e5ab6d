/*
 * ButtonStyleBase subtype that carries an index and a URI string.
 */
package spay.payment

internal data class OpenAgreementConditionsClickedEvent(
    val index: Int,
    val uri: String,
) : ButtonStyleBase()
