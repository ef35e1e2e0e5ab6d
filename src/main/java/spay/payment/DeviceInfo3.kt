package spay.payment

/**
 * A state of the bank-pay sheet's screen for a payer without cards; the variant with the bank's
 * helper banners ([NoCardsYesHelpers]) hands them to the screen through [getBannerData].
 */
abstract class DeviceInfo3 {
    abstract fun getBannerData(): List<*>
}
