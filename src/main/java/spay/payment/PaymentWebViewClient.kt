package spay.payment

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.util2.DeferredActionRunnable

/**
 * kind and the runtime type of owner must agree (0 with PhoneAuthWebViewFragment, 1 with
 * TdsBindingActivity, 2 with AgreementFragment); a mismatch throws ClassCastException at the first
 * cast in a callback.
 */
class PaymentWebViewClient(
    val owner: BaseFragment,
    onSslFailure: kotlin.jvm.internal.m_2,
    val kind: Int,
) : SslWebViewClient(onSslFailure as Function0<Unit>) {

    override fun onPageFinished(webView: WebView?, url: String?) {
        when (this.kind) {
            0 -> {
                super.onPageFinished(webView, url)
                Logger.log(6, "onPageFinished $url", "AuthWebView")
                val phoneAuthWebViewFragment = this.owner as PhoneAuthWebViewFragment
                // The callback can arrive after the fragment is detached, so the binding is
                // touched only while it is added; a null binding while added throws
                // ErrorHolder.missingBinding.
                if (phoneAuthWebViewFragment.isAdded) {
                    val paymentViewHolder =
                        phoneAuthWebViewFragment.binding ?: throw ErrorHolder.missingBinding
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE: content is shown, the
                    // progress view hidden and the action view enabled once loading ends.
                    paymentViewHolder.contentView.visibility = 0
                    val paymentViewHolder2 =
                        phoneAuthWebViewFragment.binding ?: throw ErrorHolder.missingBinding
                    paymentViewHolder2.progressView.visibility = 8
                    val paymentViewHolder3 =
                        phoneAuthWebViewFragment.binding ?: throw ErrorHolder.missingBinding
                    paymentViewHolder3.actionView.isEnabled = true
                    val paymentViewHolder4 =
                        phoneAuthWebViewFragment.binding ?: throw ErrorHolder.missingBinding
                    val phoneNumber = phoneAuthWebViewFragment.phoneNumber
                    // The action view is hidden when the finished URL contains the phone number,
                    // ignoring case; with phoneNumber "555" and url ".../?n=555" it becomes GONE,
                    // with a null phoneNumber it stays VISIBLE.
                    paymentViewHolder4.actionView.visibility =
                        if (phoneNumber != null && url.toString().contains(phoneNumber, true)) 8 else 0
                    return
                }
                return
            }

            1 -> {
                super.onPageFinished(webView, url)
                // With a null WebView nothing is scheduled; otherwise the runnable runs on the
                // view's thread 500 ms after the page finishes.
                if (webView != null) {
                    webView.postDelayed(
                        DeferredActionRunnable(
                            this.owner as TdsBindingActivity,
                            29
                        ), 500
                    )
                    return
                }
                return
            }

            else -> {
                super.onPageFinished(webView, url)
            }
        }
    }

    override fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceError: WebResourceError?,
    ) {
        when (this.kind) {
            0 -> {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
                Logger.log(
                    6,
                    "WV error " + webResourceError?.description + " (" + webResourceRequest?.isForMainFrame + ")",
                    "AuthWebView"
                )
                // Only main-frame failures reach the view model; failed subresources such as
                // images or scripts are just logged.
                if (webResourceRequest != null && webResourceRequest.isForMainFrame) {
                    val phoneAuthWebViewFragment = this.owner as PhoneAuthWebViewFragment
                    if (webResourceError != null) {
                        val description = webResourceError.description
                        // The description match is case-sensitive; a disconnection emits
                        // noInternet and stops, so it is never also reported as a
                        // WebViewErrorEvent.
                        if (description != null && description.contains(
                                "ERR_INTERNET_DISCONNECTED",
                                false
                            )
                        ) {
                            phoneAuthWebViewFragment.viewModel()
                                .onEvent(SpayConverter.noInternet)
                            return
                        }
                    }
                    // Any other main-frame error, including one with a null error object, is
                    // reported with its description text, which reads "null" when missing.
                    phoneAuthWebViewFragment.viewModel().onEvent(
                        WebViewErrorEvent(
                            "WV error ${webResourceError?.description}"
                        )
                    )
                    return
                }
                return
            }

            1 -> {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
                // Kind 1 ignores every error except lost connectivity, and reports that one
                // whether or not it came from the main frame.
                if (webResourceError != null) {
                    val description = webResourceError.description
                    if (description != null && description.contains(
                            "ERR_INTERNET_DISCONNECTED",
                            false
                        )
                    ) {
                        val tdsBindingActivity = this.owner as TdsBindingActivity
                        tdsBindingActivity.viewModel().onEvent(InternetLostEvent.instance)
                    }
                }
                return
            }

            else -> {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
            }
        }
    }

    /**
     * Returning true stops the WebView from loading the URL; for kind 2 that happens when the URL
     * contains the current targetUrl, a null target lets it load, and a null URL is tested as the
     * text "null".
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, str: String?): Boolean {
        return when (this.kind) {
            2 -> {
                (this.owner as AgreementFragment).urlProcessor.state.targetUrl.value?.let { it ->
                    str.toString().contains(it, false)
                }
                    ?: false
            }

            else -> super.shouldOverrideUrlLoading(webView, str)
        }
    }

    /**
     * Checks run in order and the first match decides; true means the WebView will not load the
     * URL itself.
     */
    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
    ): Boolean {
        return when (this.kind) {
            0 -> {
                Logger.log(
                    6,
                    "redirect url " + webResourceRequest?.url,
                    "AuthWebView"
                )
                if (webResourceRequest != null) {
                    val url = webResourceRequest.url
                    if (url != null) {
                        val phoneAuthWebViewFragment = this.owner as PhoneAuthWebViewFragment
                        // PDF documents are shown through an external viewer
                        if (url.toString().endsWith(".pdf", true) ||
                            url.toString().contains(".pdf?", true)
                        ) {
                            // The original URL is appended to the viewer address as is and shown
                            // through a chooser, and the WebView stays on its current page.
                            val parse =
                                Uri.parse("https://docs.google.com/gview?embedded=true&url=$url")
                            val intent = Intent("android.intent.action.VIEW")
                            intent.data = parse
                            intent.flags = 1073741825
                            phoneAuthWebViewFragment.startActivity(
                                Intent.createChooser(
                                    intent,
                                    "Open PDF"
                                )
                            )
                            return true
                        }
                        if (url.toString().contains("spaysdk://payment?error=invalid_request", true)) {
                            phoneAuthWebViewFragment.viewModel()
                                .onEvent(SpayConverter.invalidRequest)
                            return super.shouldOverrideUrlLoading(webView, webResourceRequest)
                        }
                        if (url.toString().contains("spaysdk://payment", true)) {
                            phoneAuthWebViewFragment.viewModel()
                                .onEvent(DeepLinkEvent(url))
                            return true
                        }
                        val phoneNumber = phoneAuthWebViewFragment.phoneNumber
                        // A URL carrying the phone number hides the action view and returns false
                        // so the WebView loads it normally.
                        if (phoneNumber != null && url.toString().contains(phoneNumber, true)) {
                            val paymentViewHolder =
                                phoneAuthWebViewFragment.binding ?: throw ErrorHolder.missingBinding
                            paymentViewHolder.actionView.visibility = 8
                            return false
                        }
                        return super.shouldOverrideUrlLoading(webView, webResourceRequest)
                    }
                }
                // A null request or URL falls through to the superclass.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest)
            }

            1 -> {
                if (webResourceRequest != null) {
                    val url = webResourceRequest.url
                    if (url != null) {
                        Logger.log(2, "redirect $url", "TDsBinding")
                        val host = url.host
                        val tdsBindingActivity = this.owner as TdsBindingActivity
                        if (host != null) {
                            tdsBindingActivity.viewModel()
                            // Environment 1 uses the plain checkout host, any other value the
                            // ift-prefixed one.
                            val checkoutHost =
                                if (AmountFormatter.environment == 1) "checkout.example" else "ift.checkout.example"
                            // Matches the host exactly or as a subdomain, ignoring case:
                            // "pay.checkout.example" matches, while "evilcheckout.example" does
                            // not because of the leading dot.
                            if (host.equals(checkoutHost, true) ||
                                host.endsWith(".$checkoutHost", true)
                            ) {
                                tdsBindingActivity.viewModel().onEvent(PaymentRedirectEvent(url))
                                return true
                            }
                        }
                        // A URL containing resolveUrl("") is opened through an ACTION_VIEW intent
                        // from the activity's context instead of inside the WebView.
                        if (url.toString().contains(ButtonStyleBase.resolveUrl(""), false)) {
                            tdsBindingActivity.requireContext().startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(ButtonStyleBase.resolveUrl(""))
                                )
                            )
                            return true
                        }
                        super.shouldOverrideUrlLoading(webView, webResourceRequest)
                    }
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest)
            }

            else -> {
                // Reached by every kind other than 0 and 1; a null request is tested as the text
                // "null", and a null targetUrl lets every URL load.
                val urlProcessor = (this.owner as AgreementFragment).urlProcessor
                val url2 = webResourceRequest?.url?.toString()
                val value = urlProcessor.state.targetUrl.value
                if (value != null) url2.toString().contains(value, false) else false
            }
        }
    }
}
