/*
 * Shows an agreement page in a WebView under a header with a share icon and a title, plus a return
 * button. inflateBinding builds AgreementViewState from the layout, and setupViews then sizes the
 * root, wires the taps and configures the WebView. observeViewModel follows three view-model flows
 * while the fragment is STARTED: URL events load the WebView, live state is rendered, and
 * back-press events go to the activity. onStart, onStop, the return tap and the share tap each
 * send a ViewEvent to the view model.
 */
package spay.payment

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.launch

import ru.cyleno.vaglauncher.R

import spay.sdk.view.SPayTextView

class AgreementFragment : BaseFragment<UrlProcessor, AgreementViewState>() {

    override fun getBindingClass() = UrlProcessor::class.java

    override fun inflateBinding(): ViewBinding {
        // Inflated without a parent; each required child is then looked up in turn, and the first
        // missing one ends the chain.
        val view = layoutInflater.inflate(R.layout.spay_layout_bnpl_agreement, null, false)
        // id of the view checked last, reported when a required view is missing
        var missingId = R.id.spay_slba_apiv_share_icon
        val shareButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.spay_slba_apiv_share_icon)
        if (shareButton != null) {
            missingId = R.id.spay_slba_fl_header_container
            // The header container and, below, the return label are only checked for presence;
            // neither is kept.
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.spay_slba_fl_header_container) != null) {
                // The inflated root itself is the container, and it fills both the first and third
                // slots of AgreementViewState.
                val rootContainer = view as ConstraintLayout
                missingId = R.id.spay_slba_tv_btn_return_label
                if (ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_slba_tv_btn_return_label) != null) {
                    missingId = R.id.spay_slba_tv_title
                    val titleTextView = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_slba_tv_title)
                    if (titleTextView != null) {
                        missingId = R.id.spay_slba_сv_btn_return
                        val returnButton = ViewBindings.findChildViewById<CardView>(view, R.id.spay_slba_сv_btn_return)
                        if (returnButton != null) {
                            missingId = R.id.spay_slba_wv_content
                            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.spay_slba_wv_content)
                            if (webView != null) {
                                return AgreementViewState(
                                    rootContainer,
                                    shareButton,
                                    rootContainer,
                                    titleTextView,
                                    returnButton,
                                    webView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a lookup returned null; for example, a layout without the WebView
        // reports spay_slba_wv_content.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun injectDependencies() {
        val holder = SPayComponentHolder.instance
        // With no holder instance, nothing is injected, and repository and dataContract keep their
        // earlier values.
        if (holder != null) {
            val component = holder.b as SPayComponentImpl
            this.repository = component.repositoryProvider.get()
            dataContract = component.dataContractProvider.get()
        }
    }

    override fun setupViews() {
        // Fails fast with IllegalStateException when the view model is not a UrlProcessor.
        val viewModel = this.requireViewModel().let { (it as? UrlProcessor) }
            ?: throw IllegalStateException("AgreementFragmentViewModel must implement UrlProcessInterface!")

        // Assigned here, before setupClickListeners registers the listeners that read this
        // lateinit field.
        this.viewModel = viewModel

        // Root height is the screen height minus the return button's bottom margin; for example,
        // 2000 px minus 120 px gives 1880 px.
        binding.rootContainer.layoutParams.height =
            requireContext().resources.displayMetrics.heightPixels - resources.getDimensionPixelSize(
                R.dimen.spay_bnpl_return_btn_bottom_margin
            )

        setupClickListeners()

        binding.webView.apply {
            this.settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                domStorageEnabled = true
            }
            this.webChromeClient = WebChromeClient()
            // The callback updates the button text through the local viewModel captured above.
            this.webViewClient = PaymentWebViewClient(this@AgreementFragment, {
                viewModel.updateButtonText()
            }, 2)
        }
    }

    override fun observeViewModel() {
        // Each flow gets its own coroutine; repeatOnLifecycle stops collecting when the fragment
        // falls below STARTED and restarts when it returns.
        Y9.Y_2((this.requireViewModel() as UrlProcessor).stateOneTimeEvent, 0).let { oneTimeEvent ->
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only UpdateUrl is handled; any other event type is ignored.
                    oneTimeEvent.collect { state ->
                        when (state) {
                            is UpdateUrl -> binding.webView.loadUrl(state.url)
                        }
                    }
                }
            }
        }
        Y9.Y_2((this.requireViewModel() as UrlProcessor).stateLive, 0).let { live ->
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    live.collect { state ->
                        performViewBinding(state)
                    }
                }
            }
        }
        Y9.Y_2((this.requireViewModel() as UrlProcessor).eventOneTime, 0).let { oneTimeEvent ->
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    oneTimeEvent.collect {
                        // Only BackPressed is acted on, by passing it to the hosting activity.
                        when (it) {
                            is HandleEvent.BackPressed -> requireActivity().onBackPressed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells the view model the screen has started; onStop below sends STOPPED.
     */
    override fun onStart() {
        super.onStart()

        (this.requireViewModel() as UrlProcessor).handleEvent(ViewEvent.STARTED)
    }

    override fun onStop() {
        super.onStop()
        (this.requireViewModel() as UrlProcessor).handleEvent(ViewEvent.STOPPED)
    }

    override fun setupClickListeners() {
        binding.returnButton.setOnClickListener {
            // The return tap sends the same STOPPED event that onStop sends.
            viewModel.handleEvent(ViewEvent.STOPPED)
        }
        binding.shareButton.setOnClickListener {
            viewModel.handleEvent(ViewEvent.SHARE)
        }
    }

    /**
     * Set in setupViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UrlProcessor
}
