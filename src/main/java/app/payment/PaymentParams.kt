package app.payment

import java.math.BigDecimal

/**
 * One purchase to open the checkout for: [productId] is the backend's product, the rest is what the
 * checkout shows and is opened with. [paymentMethodTypes] are the checkout's method names
 * (unknown names are skipped). The shop's keys belong to the build and are not in the source, so a
 * caller that has none passes none.
 */
data class PaymentParams(
    val amount: BigDecimal,
    val title: String,
    val subtitle: String,
    val productId: String,
    val paymentMethodTypes: Set<String>,
    val clientApplicationKey: String = "",
    val shopId: String = "",
    val currencyCode: String = "RUB",
)
