package web

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import spay.payment.PhoneAuthWebViewFragment
import spay.payment.ViewBindingErrors

/**
 * The browser of the bank-pay SDK's phone-number login page (the phone-auth body of
 * spay.payment.PaymentWebViewClient, kind 0, which stays out with its other kinds). The page is
 * shown once it has loaded; the SDK's own `spaysdk://payment` link ends the login and goes to the
 * view model instead of the browser; PDF documents (the offer's terms) open in an outside viewer.
 * The close button hides on the page that already names the user's phone number.
 */
class WebAuthClient(private val fragment: PhoneAuthWebViewFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!fragment.isAdded) return
        val binding = fragment._binding ?: throw ViewBindingErrors.missingBinding
        binding.web.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        binding.close.isEnabled = true
        binding.close.visibility = if (namesPhoneNumber(url.toString())) View.GONE else View.VISIBLE
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            fragment.getViewModel().onLoadError("WV error ${error?.description}")
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
        val text = url.toString()
        if (text.endsWith(".pdf", true) || text.contains(".pdf?", true)) {
            val viewer = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/gview?embedded=true&url=$url"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.startActivity(Intent.createChooser(viewer, "Open PDF"))
            return true
        }
        if (text.contains("spaysdk://payment", true)) {
            fragment.getViewModel().onRedirect(url)
            return true
        }
        if (namesPhoneNumber(text)) {
            (fragment._binding ?: throw ViewBindingErrors.missingBinding).close.visibility = View.GONE
            return false
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    private fun namesPhoneNumber(url: String) = fragment.phoneNumber.let { !it.isNullOrEmpty() && url.contains(it, true) }
}
