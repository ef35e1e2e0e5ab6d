/*
 * Fragment that shows a web view with a loading bar and a close button, builds its view binding by
 * hand, and passes lifecycle events to its PaymentEventSink view model. createBinding must run
 * before setupViews, which reads _binding. observeViewModel collects the view model's stateFlow on
 * lifecycleScope. Pause and resume each launch LifecyclePauseCoroutine, and start and stop each
 * send an action to the view model.
 */
package spay.payment

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import spay.sdk.view.SPayMaterialButton

class TdsBindingActivity :
    BaseFragment<PaymentEventSink, TdsWebViewBinding>() {

    lateinit var dependency: K4.p_2

    fun onInitialized() = Unit

    override fun getViewModelClass(): Class<PaymentEventSink> {
        return PaymentEventSink::class.java
    }

    override fun createBinding(): TdsWebViewBinding {
        // The layout is inflated with no parent, so the root is not attached here and its layout
        // params come from the layout alone.
        val view = layoutInflater.inflate(R.layout.spay_layout_tds_binding_web_view, null, false)
        // missingId always holds the id of the view being looked up, so a failed lookup names the
        // first absent view; for example, if only the web view is missing, it still holds
        // spay_tds_binding_wv.
        var missingId = R.id.spay_tds_binding_loading
        val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.spay_tds_binding_loading)
        if (loading != null) {
            missingId = R.id.spay_tds_binding_wv
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.spay_tds_binding_wv)
            if (webView != null) {
                missingId = R.id.spay_tds_mb_close
                val closeButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, R.id.spay_tds_mb_close)
                if (closeButton != null) {
                    return TdsWebViewBinding(view as ConstraintLayout, loading, webView, closeButton)
                }
            }
        }
        // Reached only when one of the three views is absent; getResourceName turns the id into a
        // readable name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun observeViewModel(): Unit = with(viewModel) {
        val paramsContract = Y9.Y_2(stateFlow, 0)
        lifecycleScope.launch { LifecycleCoroutine(this@TdsBindingActivity, paramsContract, this@TdsBindingActivity)() }
    }

    override fun setupViews() {
        // Throws BindingNotInitialized when this is called before createBinding has set _binding.
        val webView = (_binding ?: throw BindingNotInitialized).webView
        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
        }

        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false

        val binding = _binding ?: throw BindingNotInitialized
        binding.closeButton.setOnClickListener(ClickHandler(this, 15))
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume both launch LifecyclePauseCoroutine and differ only in the flag they
        // pass: 0 on pause and 1 on resume.
        lifecycleScope.launch { LifecyclePauseCoroutine(this@TdsBindingActivity, 0).run() }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { LifecyclePauseCoroutine(this@TdsBindingActivity, 1).run() }
    }

    override fun onStart() {
        super.onStart()
        // DefaultFlowStep is sent after super.onStart, so the fragment is already started when the
        // view model reacts.
        viewModel.onAction(DefaultFlowStep)
    }

    override fun onStop() {
        // The stop action is sent before super.onStop, while the fragment is still in its started
        // state.
        viewModel.onAction(ErrorMapper.INSTANCE)
        super.onStop()
    }
}
