package spay.payment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** The views of the pay-in-bank screen (R.layout.spay_layout_redirect_pay_in_bank) that RedirectPayInBankFragment keeps (:48). */
internal class RedirectPayInBankBinding(
    private val rootView: ConstraintLayout,
    val localSessionId: SPayTextView,
    val title: SPayTextView,
    val button: SPayMaterialButton,
    val closeButton: SPayMaterialButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
