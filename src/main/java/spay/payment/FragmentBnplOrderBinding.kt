package spay.payment

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * The views of the pay-in-parts order screen (R.layout.spay_layout_order_bnpl) that BnplPartsOrderFragment
 * keeps (BnplPartsOrderFragment.kt:77-86, in that order). Declared in no first-commit file. Its renderer
 * BnplViewBinder reads the same views under other names (BnplViewBinder.kt:29-94), given below as aliases.
 */
internal class FragmentBnplOrderBinding(
    private val rootView: NestedScrollView,
    val commission: SPayTextView,
    val applyButton: SPayMaterialButton,
    val declineButton: SPayMaterialButton,
    val agreementConditions: SPayTextView,
    val header: SPayTextView,
    val total: SPayTextView,
    val agreementCheckBox: AppCompatCheckBox,
    val payments: RecyclerView,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView

    val commissionText: SPayTextView get() = commission
    val linksText: SPayTextView get() = agreementConditions
    val recyclerView: RecyclerView get() = payments
    val totalText: SPayTextView get() = total
    val payButton: SPayMaterialButton get() = applyButton
    val headerText: SPayTextView get() = header
    val checkBox: AppCompatCheckBox get() = agreementCheckBox
}
