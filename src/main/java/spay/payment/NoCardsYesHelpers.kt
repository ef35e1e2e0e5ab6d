/*
 * Holder whose banner data is exactly the list passed at construction.
 */
package spay.payment

internal data class NoCardsYesHelpers(
    val bannerData: ArrayList<*>,
) : DeviceInfo3() {
    override fun getBannerData(): List<*> =
        bannerData
}
