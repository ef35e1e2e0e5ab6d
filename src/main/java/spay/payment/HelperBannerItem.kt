/*
 * Holds a helper banner's header, text, icon and link. As Labeled, it returns deeplink as the link
 * target and type unchanged as the item type.
 */
package spay.payment

internal data class HelperBannerItem(val header: String,
                                     val text: String,
                                     val deeplink: String,
                                     val iconUrl: String?,
                                     val type: String) : Labeled {
    override fun linkTarget(): String = deeplink

    override fun itemType(): String = type
}
