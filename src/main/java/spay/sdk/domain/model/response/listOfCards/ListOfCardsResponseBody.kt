package spay.sdk.domain.model.response.listOfCards

/**
 * The gateway's card-list answer: the payer's cards for this order ([paymentToolInfo]), the order
 * with its amount ([orderInfo]) and who sells ([merchantInfo]). The order screen shows the priority
 * card first and falls back to the first card. [promoInfo] carries the banners ViewModelState shows
 * (ViewModelState.kt:77, :139).
 */
data class ListOfCardsResponseBody(
    val paymentToolInfo: PaymentToolInfo,
    val orderInfo: OrderInfo?,
    val merchantInfo: MerchantInfo?,
    val promoInfo: PromoInfo? = null,
) {
    data class PaymentToolInfo(
        val toolList: List<Tool>?,
        val additionalCards: Boolean?,
    ) {
        /**
         * One of the payer's cards. [cardNumber] is masked by the bank (the last digits only) and
         * names the card in the payment; [precalculateBonuses] is what paying with it earns.
         */
        data class Tool(
            val cardNumber: String,
            val cardName: String?,
            val paymentSystemType: String?,
            val priorityCard: Boolean,
            val precalculateBonuses: Int?,
            val countAdditionalCards: Int?,
        )
    }

    data class OrderInfo(val orderAmount: OrderAmount?) {
        /** [amount] in the currency's minor units (kopecks), [currency] as its ISO code. */
        data class OrderAmount(val amount: Long, val currency: String?)
    }

    data class MerchantInfo(val merchantName: String?, val merchantLogoUrl: String?)

    data class PromoInfo(val bannerList: List<BannerData>?) {
        class BannerData
    }
}
