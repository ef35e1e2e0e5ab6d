/*
 * Pushes values from flows into the BNPL order fragment's views, with the constructor's mode
 * choosing how the untyped value is cast and which view it updates, so one binder is made per
 * flow. Each emit looks up the fragment's binding at that moment and throws ErrorHolder.exception
 * if it is null, so collection must run only while the view exists. Modes 0 to 5 fill the
 * commission text, linked text, plan list, total, pay button state and header, and any other mode
 * sets the checkbox.
 */
package spay.payment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector
import ru.cyleno.vaglauncher.R
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

internal class BnplViewBinder(
    val fragment: BnplPartsOrderFragment,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val commissionPercent = (value as Number).toInt()
                // A zero commission leaves commissionText untouched, so it keeps whatever
                // visibility and text it already had.
                if (commissionPercent != 0) {
                    val binding = requireBinding()
                    binding.commissionText.visibility = View.VISIBLE
                    val text = PaymentTitleText(
                        titleRes = R.string.spay_bnpl_commission_message,
                        args = listOf(commissionPercent / 100)
                    )
                    binding.commissionText.text =
                        AmountFormatter.formatMessage(text, fragment.requireContext())
                }
            }

            1 -> {
                val annotated = value as AnnotatedText
                val spannable = SpannableStringBuilder(annotated.text)
                // Link i is attached to the character range in spans[i], so links and spans must
                // line up by index and spans must have at least as many entries as links.
                for ((index, link) in annotated.links.withIndex()) {
                    val span = LinkSpan(fragment, index, link, 1)
                    spannable.setSpan(
                        span,
                        annotated.spans[index].firstIndex,
                        annotated.spans[index].lastIndex,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                requireBinding().linksText.apply {
                    // Without LinkMovementMethod, taps on the LinkSpan ranges would not reach the
                    // spans.
                    movementMethod = LinkMovementMethod.getInstance()
                    setText(spannable, TextView.BufferType.SPANNABLE)
                }
            }

            2 -> {
                val items = value as List<PaymentPlanString>
                // Each emission builds a new adapter and layout manager, replacing the whole list
                // rather than diffing it.
                val adapter = ItemsAdapter(items)
                requireBinding().recyclerView.apply {
                    this.adapter = adapter
                    layoutManager = LinearLayoutManager(context)
                }
            }

            3 -> {
                val sum = value as BnplSum
                requireBinding().totalText.apply {
                    text = context
                        .getString(
                            R.string.spay_currency_pattern,
                            AmountFormatter.formatAmount(sum.sum),
                            sum.currency.orEmpty()
                        )
                }
            }

            4 -> {
                val enabled = value as Boolean
                requireBinding().payButton.isEnabled = enabled
            }

            5 -> {
                val bnpl = value as PaymentPlanBnplResponseBody
                requireBinding().headerText.text = (bnpl.buttonBnpl?.header ?: "")
            }

            else -> {
                val checked = value as Boolean
                requireBinding().checkBox.isChecked = checked
            }
        }
    }

    private fun requireBinding(): FragmentBnplOrderBinding {
        val binding = fragment.binding
        if (binding == null) throw ErrorHolder.exception
        return binding as FragmentBnplOrderBinding
    }

}
