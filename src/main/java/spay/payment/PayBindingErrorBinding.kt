package spay.payment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * The views of the binding-error screen (R.layout.spay_layout_pay_binding_error) that
 * PayBindingErrorFragment keeps, in the order it hands them (PayBindingErrorFragment.kt:58-65), under
 * the names it reads them by: the subtitle view is [stateTitle] (bindContent puts the "subTitle"
 * argument there, :92), the buttons [closeBtn] and [payOtherCardBtn] (:116, :120).
 */
internal class PayBindingErrorBinding(
    private val rootView: ConstraintLayout,
    val localSessionId: SPayTextView,
    val stateTitle: SPayTextView,
    val title: SPayTextView,
    val closeBtn: SPayMaterialButton,
    val payOtherCardBtn: SPayMaterialButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
