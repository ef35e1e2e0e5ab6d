/*
 * Applies values from a flow to an OtpScreenBinding, with kind choosing the target. Kind 0 shows
 * or clears the error text and marks the OTP cells as failed, and any other kind sets the subtitle
 * text.
 */
package spay.payment

import android.content.Context
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class OtpViewBinder(
    val binding: OtpScreenBinding,
    val context: Context,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as MarkerInterface?
                binding.errorText.run {
                    // INVISIBLE rather than GONE keeps the error line's space, so the layout does
                    // not shift when an error appears or clears.
                    visibility = if (item == null) View.INVISIBLE else View.VISIBLE
                    text = item?.let { AmountFormatter.format(it, this@OtpViewBinder.context) }
                }
                // A null error only hides the text; isError and the cells are changed only when an
                // error arrives.
                item?.let {
                    binding.otpView.run {
                        isError = true
                        items?.forEach { otpView ->
                            (otpView as OtpCellView).update("", isError = isError)
                            (otpView as OtpCellView).setViewState(-1)
                        }
                    }
                }
            }
            else -> {
                // Unlike kind 0, a null item is passed on to the formatter instead of hiding
                // anything.
                val item = value as MarkerInterface?
                binding.subtitleText.text = AmountFormatter.format(item, context)
            }
        }
    }
}
