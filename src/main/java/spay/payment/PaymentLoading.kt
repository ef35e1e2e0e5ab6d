/*
 * Loading state whose text defaults to the loading string resource with no format arguments;
 * passing null makes getText return null.
 */
package spay.payment

import ru.cyleno.vaglauncher.R

data class PaymentLoading(
    private val text: PaymentTitleText? = PaymentTitleText(
        R.string.spay_pay_loading_text,
        emptyList(),
    )
) : CallConnectAction() {
    override fun getText(): PaymentTitleText? {
        return text
    }
}
