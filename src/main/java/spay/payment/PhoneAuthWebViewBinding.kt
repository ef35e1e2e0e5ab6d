package spay.payment

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** The views of the phone-number login page (R.layout.spay_layout_phone_number_auth_via_web_view). */
class PhoneAuthWebViewBinding(
    private val rootView: ConstraintLayout,
    val progress: ProgressBar,
    val mockText: SPayTextView,
    val close: SPayMaterialButton,
    val web: WebView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
