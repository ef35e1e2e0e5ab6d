package ru.evtatia.sdk.kassa.payments.threeDS

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.evtatia.sdk.kassa.payments.Checkout

/**
 * Shows a bank's page (the 3-D Secure confirmation, or any page the SDK opens with
 * `createWebViewIntent`) and reports how it ended. The bank sends the user to the payment's return
 * URL when the confirmation is done, so reaching [DEFAULT_REDIRECT_URL] is the only RESULT_OK;
 * leaving with Back is RESULT_CANCELED, and a page that fails to load is [Checkout.RESULT_ERROR]
 * with the WebView's error code, text and URL, which the host shows or logs.
 */
class WebViewActivity : Activity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = ConfirmationClient()
        setContentView(webView)
        val url = intent.getStringExtra(Checkout.EXTRA_URL)
        if (url.isNullOrEmpty()) {
            finishWithError(WebViewClient.ERROR_BAD_URL, "No confirmation url", null)
        } else if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    private fun finishWithError(code: Int, description: String?, failingUrl: String?) {
        setResult(
            Checkout.RESULT_ERROR,
            Intent()
                .putExtra(Checkout.EXTRA_ERROR_CODE, code)
                .putExtra(Checkout.EXTRA_ERROR_DESCRIPTION, description)
                .putExtra(Checkout.EXTRA_ERROR_FAILING_URL, failingUrl),
        )
        finish()
    }

    private inner class ConfirmationClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            handleUrl(request.url.toString())

        @Deprecated("Used before API 24")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUrl(url)

        override fun onPageStarted(view: WebView, url: String, favicon: android.graphics.Bitmap?) {
            // Some banks redirect with a plain navigation rather than a link the user taps.
            if (!handleUrl(url)) super.onPageStarted(view, url, favicon)
        }

        /**
         * The platform sends only the page's own failures here (a failed picture or script does
         * not end the confirmation).
         */
        @Deprecated("Still called for main-frame errors on every API level")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            finishWithError(errorCode, description, failingUrl)
        }

        private fun handleUrl(url: String): Boolean {
            if (!url.startsWith(DEFAULT_REDIRECT_URL)) return false
            setResult(RESULT_OK)
            finish()
            return true
        }
    }

    companion object {
        /**
         * The return URL the shop's backend gives the payment, so the page can hand back control.
         * Nothing in the code names it: this is the app's own address, which the backend must use.
         */
        const val DEFAULT_REDIRECT_URL = "vaglauncher-checkout://confirmed"
    }
}
