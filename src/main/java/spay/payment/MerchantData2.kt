/*
 * Holds a merchant name and an optional logo string; toString labels the object MerchantData.
 */
package spay.payment

internal data class MerchantData2(
    val name: MarkerInterface,
    val logo: String?,
) {
    override fun toString(): String = "MerchantData(name=$name, logo=$logo)"
}
