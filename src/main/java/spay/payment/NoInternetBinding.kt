package spay.payment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton

/** The views of the "no internet" screen (R.layout.spay_layout_no_internet) that NoInternetFragment keeps. */
class NoInternetBinding(
    private val rootView: ConstraintLayout,
    val toPaymentMethodsButton: SPayMaterialButton,
    val tryAgainButton: SPayMaterialButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
