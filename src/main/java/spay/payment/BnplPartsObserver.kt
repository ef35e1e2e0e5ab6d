/*
 * Pushes values from the parts-order view model into the fragment's views, with one observer
 * instance per stream. Each value is cast without a check, so a stream must emit the kind its type
 * expects, or emit throws ClassCastException.
 */
package spay.payment

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector
import ru.cyleno.vaglauncher.R
import spay.sdk.view.SPayTextView

/**
 * Renders one kind of state of [BnplPartsOrderFragment]; [type] selects which:
 * 0 - commission amount, 1 - list of payments, any other - agreement text with links.
 */
internal class PaymentCallbackObserver(
    private val fragment: BnplPartsOrderFragment,
    private val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val intValue = (value as Number).toInt()
                // Zero leaves the commission view untouched, so it keeps the visibility it already
                // had; any other value makes it visible.
                if (intValue != 0) {
                    val commission: SPayTextView = fragment.binding.commission
                    commission.visibility = View.VISIBLE
                    // Integer division drops the remainder before formatting, so 12345 is shown as
                    // 123.
                    val message = StringResource(R.string.spay_bnpl_commission_message, listOf(intValue / 100))
                    val context: Context = fragment.requireContext()
                    commission.text = TextResources.resolve(message, context)
                }
            }
            1 -> {
                val payments = value as List<*>
                // A new adapter and layout manager are attached on every emission rather than
                // updating the existing ones.
                val adapter = BnplPaymentsAdapter(payments)
                val recyclerView: RecyclerView = fragment.binding.payments
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
            else -> {
                val linkedText = value as LinkedText
                val builder = SpannableStringBuilder(linkedText.text)
                // Links and linkRanges are paired by index, so linkRanges needs at least as many
                // entries as links or the lookup fails.
                linkedText.links.forEachIndexed { index, link ->
                    val span = AgreementLinkSpan(fragment, index, link as String, 0)
                    val ranges = linkedText.linkRanges
                    builder.setSpan(span, (ranges[index] as TextRange).start, (ranges[index] as TextRange).end, 34)
                }
                // LinkMovementMethod makes the clickable spans respond to taps; without it the
                // links would render but ignore clicks.
                val movementMethod: MovementMethod = LinkMovementMethod.getInstance()
                val agreementConditions: TextView = fragment.binding.agreementConditions
                agreementConditions.movementMethod = movementMethod
                agreementConditions.setText(builder, TextView.BufferType.SPANNABLE)
            }
        }
    }
}
