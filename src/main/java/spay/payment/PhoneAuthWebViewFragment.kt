/*
 * Hosts a WebView for phone-number login. setupViews hides the WebView behind a progress bar,
 * enables JavaScript, file access and DOM storage, and installs a WebAuthClient that is also kept
 * in webViewClient. observeViewModel collects the view model's authState through
 * RepeatOnLifecycleFlowCollector with this fragment as collector, so each value reaches emit. emit
 * loads a URL, forwards a redirect to RedirectActivity, or replaces the page with a failure text.
 * onStart and onStop report the screen opening and closing to the view model.
 */
package spay.payment

import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import spay.sdk.RedirectActivity
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView
import web.WebAuthClient

class PhoneAuthWebViewFragment : BaseFragment<PhoneAuthViewModel, PhoneAuthWebViewBinding>(), FlowCollector<Any?> {
    var phoneNumber: String? = null
    var webViewClient: WebAuthClient? = null

    /** Registered while the page is in front (networkMonitorCoroutine), so it can be dropped. */
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun createBinding(): PhoneAuthWebViewBinding {
        val bindRoot = layoutInflater.inflate(R.layout.spay_layout_phone_number_auth_via_web_view, null, false)
        // missingViewId tracks the view being looked up, so a null lookup puts that view's
        // resource name in the exception.
        var missingViewId = R.id.spay_slpnavpb_loading
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(bindRoot, R.id.spay_slpnavpb_loading)
        if (progressBar != null) {
            missingViewId = R.id.spay_slpnavwv_actv_mock_text
            val mockTextView = ViewBindings.findChildViewById<SPayTextView>(bindRoot, R.id.spay_slpnavwv_actv_mock_text)
            if (mockTextView != null) {
                missingViewId = R.id.spay_slpnavwv_mb_close_offer
                val closeButton = ViewBindings.findChildViewById<SPayMaterialButton>(
                    bindRoot,
                    R.id.spay_slpnavwv_mb_close_offer
                )
                if (closeButton != null) {
                    missingViewId = R.id.spay_slpnavwv_wv
                    val webViewer = ViewBindings.findChildViewById<WebView>(bindRoot, R.id.spay_slpnavwv_wv)
                    if (webViewer != null) {
                        // The inflated root must be a ConstraintLayout, otherwise the cast throws.
                        return PhoneAuthWebViewBinding(
                            bindRoot as ConstraintLayout,
                            progressBar,
                            mockTextView,
                            closeButton,
                            webViewer
                        )
                    }
                }
            }
        }
        val missingId = bindRoot.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun getViewModelClass(): Class<PhoneAuthViewModel> {
        return PhoneAuthViewModel::class.java
    }

    /**
     * Empty, so nothing is taken from the SDK component, unlike in NoMatchingCardsFragment.
     */
    override fun injectDependencies() {
    }

    override fun observeViewModel() {
        val authViewModel = getViewModel()
        // The fragment is passed twice, once as the lifecycle owner and once as the FlowCollector
        // whose emit receives each state.
        lifecycleScope.launch { RepeatOnLifecycleFlowCollector(this@PhoneAuthWebViewFragment, authViewModel.authState, this@PhoneAuthWebViewFragment).collect() }
    }

    /**
     * The login's state: the page to load, the SDK's return link that ends the login (the SDK's
     * activity goes on with it; a refused request is a cancel), or a page that failed.
     */
    override suspend fun emit(value: Any?) {
        // Throws if a state arrives while no binding is set.
        val binding = _binding ?: throw ViewBindingErrors.missingBinding
        // Values of any other type are ignored.
        when (value) {
            // The state comes again after each return to the screen: the page the user is on stays.
            is String -> if (binding.web.url == null) binding.web.loadUrl(value)
            // The SDK's activity goes on with the link: the order screen, or a cancel when refused.
            is PhoneAuthRedirect -> (requireActivity() as RedirectActivity).processRedirect(value.uri)
            is PhoneAuthFailure -> {
                // The page and the progress bar are both hidden, so only the failure description
                // stays on screen.
                binding.web.visibility = View.GONE
                binding.progress.visibility = View.GONE
                binding.mockText.text = value.description
                binding.mockText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts with the WebView hidden and the progress bar visible.
     */
    override fun setupViews() {
        (_binding ?: throw ViewBindingErrors.missingBinding).web.setVisibility(View.GONE)
        (_binding ?: throw ViewBindingErrors.missingBinding).progress.setVisibility(View.VISIBLE)
        val webView = (_binding ?: throw ViewBindingErrors.missingBinding).web
        val settings = webView.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.setAllowFileAccess(true)
        settings.setDomStorageEnabled(true)
        webView.setHorizontalScrollBarEnabled(false)
        webView.setVerticalScrollBarEnabled(false)
        // The client gets this fragment, and the same instance is kept in webViewClient.
        webView.webViewClient = WebAuthClient(this).also { webViewClient = it }
        val binding = _binding ?: throw ViewBindingErrors.missingBinding
        // Closing the login leaves the SDK's flow without a result: the checkout's method list is back.
        binding.close.setOnClickListener { requireActivity().finish() }
    }

    override fun onPause() {
        super.onPause()
        // networkMonitorCoroutine gets 0 on pause and 1 on resume, each time in a new coroutine in
        // lifecycleScope.
        lifecycleScope.launch { networkMonitorCoroutine(0) }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { networkMonitorCoroutine(1) }
    }

    override fun onStart() {
        super.onStart()
        // The open event follows super.onStart and the close event precedes super.onStop, the same
        // order as in BaseScreenFragment.
        getViewModel().handleEvent(SdkRegistry.phoneAuthScreenOpened)
    }

    override fun onStop() {
        getViewModel().handleEvent(SdkRegistry.phoneAuthScreenClosed)
        super.onStop()
    }
}
