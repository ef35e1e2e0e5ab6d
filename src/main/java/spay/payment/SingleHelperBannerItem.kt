/*
 * A banner item whose link target is its deeplink and whose item type is its type string; header,
 * text and icon URL may be null.
 */
package spay.payment

data class SingleHelperBannerItem(
    val header: String?,
    val text: String?,
    val deeplink: String?,
    val iconUrl: String?,
    val type: String
) : Labeled {
    override fun linkTarget(): String? {
        return deeplink
    }

    override fun itemType(): String {
        return type
    }
}
