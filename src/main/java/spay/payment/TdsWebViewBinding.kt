package spay.payment

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton

/** The views of the 3-D Secure screen (R.layout.spay_layout_tds_binding_web_view) that TdsBindingActivity keeps (:37). */
class TdsWebViewBinding(
    private val rootView: ConstraintLayout,
    val loading: ProgressBar,
    val webView: WebView,
    val closeButton: SPayMaterialButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
