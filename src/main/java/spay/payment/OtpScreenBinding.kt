package spay.payment

import android.widget.TextView

/**
 * The OTP screen's views as OtpViewBinder reads them (a gap written from its uses): the error line
 * under the code, the code input and the subtitle.
 */
class OtpScreenBinding(
    val errorText: TextView,
    val otpView: OtpInputView,
    val subtitleText: TextView,
)

/** The code input of the OTP screen: its error mark and its cells (each an [OtpCellView]). */
interface OtpInputView {
    var isError: Boolean
    val items: List<Any?>?
}

/** One cell of the OTP code input. */
interface OtpCellView {
    fun update(text: String, isError: Boolean)

    fun setViewState(state: Int)
}
