package spay.payment

/**
 * A text the payment screens show, kept as a string resource and its format arguments until a
 * Context is at hand (view models hold no Context); AmountFormatter.format resolves it.
 */
data class PaymentTitleText(
    val titleRes: Int,
    val args: List<Any> = emptyList(),
) : MarkerInterface
