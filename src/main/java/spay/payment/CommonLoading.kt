package spay.payment

import ru.cyleno.vaglauncher.R

/**
 * The default text uses a string resource with no format arguments.
 * (Its base is the loading status ShowLoadingScreen takes, CallConnectAction, whose text PaymentLoading.kt
 * gives by getText(); a Kotlin property cannot override that Java getter, so the text is given the same
 * way here.)
 */
data class CommonLoading(private val text: PaymentTitleText? = PaymentTitleText(
    R.string.spay_empty_string, listOf())): CallConnectAction() {
    override fun getText(): PaymentTitleText? = text
}
