package spay.payment

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.cyleno.vaglauncher.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * The binding of R.layout.spay_layout_parts_order_bnpl, written as the view-binding generator
 * writes one (BnplOrderFragment.kt:11): its four controls (:19-22) and the texts and schedule rows
 * its collectors fill.
 */
class SpayLayoutPartsOrderBnplBinding(
    private val rootView: ConstraintLayout,
    val spayPayPartsBtn: SPayMaterialButton,
    val spayCancelBtn: SPayMaterialButton,
    val spayCardSelectionButton: SPayMaterialButton,
    val spaySlobChckAgreementConditions: AppCompatCheckBox,
    val spayBnplTitle: SPayTextView,
    val spayBnplOrderInfo: SPayTextView,
    val spayBnplScheduleList: LinearLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SpayLayoutPartsOrderBnplBinding {
            val root = inflater.inflate(R.layout.spay_layout_parts_order_bnpl, null, false)
            fun <T : android.view.View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return SpayLayoutPartsOrderBnplBinding(
                root as ConstraintLayout,
                find(R.id.spay_pay_parts_btn),
                find(R.id.spay_cancel_btn),
                find(R.id.spay_card_selection_button),
                find(R.id.spay_slob_chck_agreement_conditions),
                find(R.id.spay_bnpl_title),
                find(R.id.spay_bnpl_order_info),
                find(R.id.spay_bnpl_schedule_list),
            )
        }
    }
}
