package spay.payment

/**
 * Only deeplink and type are exposed through Labeled; iconUrl may be null.
 */
internal data class HelperBannerItem(val header: String,
                                     val text: String,
                                     override val deeplink: String,
                                     val iconUrl: String?,
                                     override val type: String) : Labeled
