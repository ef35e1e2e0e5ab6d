package spay.payment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton

/** The views of the bonus-payment error screen (R.layout.spay_layout_pay_bonuses_error) that PayBonusesErrorFragment keeps (:40). */
internal class PayBonusesErrorBinding(
    private val rootView: ConstraintLayout,
    val toPaymentMethodsButton: SPayMaterialButton,
    val tryAgainButton: SPayMaterialButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
