package spay.payment

import ru.cyleno.vaglauncher.R

/**
 * The default text uses a string resource with no format arguments.
 */
data class CommonLoading(override val text: PaymentTitleText? = PaymentTitleText(
    R.string.spay_empty_string, listOf())): LoadingState()
