/*
 * Shows the error screen after a binding payment fails, building its view binding by hand from the
 * inflated layout. The subtitle comes from the fragment arguments, and a failure sound plays when
 * the content is bound. Button taps and the onStart and onStop callbacks become PayBindingAction
 * values handed to the view model. The view model's bindingErrorState and viewState flows come
 * back into handleErrorState and handleViewState, but only while the fragment is started.
 */
package spay.payment

import android.media.MediaPlayer

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView

import kotlinx.coroutines.launch

import ru.cyleno.vaglauncher.R

import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class PayBindingErrorFragment : BaseFragment<PayBindingErrorViewModel, PayBindingErrorBinding>() {

    /**
     * Looks up each required child in a fixed order and updates id just before each lookup, so a
     * failed lookup leaves id holding that view's ID. For example, if the title view is absent, id
     * is spay_slpbine_actv_title and the exception names that resource. The Lottie view must be
     * present, but it is not passed into the binding.
     */
    override fun createBinding(): PayBindingErrorBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_pay_binding_error, null, false)
        var id = R.id.spay_slpbine_actv_local_session_id
        val localSessionIdView =
            ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_slpbine_actv_local_session_id)
        if (localSessionIdView != null) {
            id = R.id.spay_slpbine_actv_subtitle
            val subtitleView = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_slpbine_actv_subtitle)
            if (subtitleView != null) {
                id = R.id.spay_slpbine_actv_title
                val titleView = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_slpbine_actv_title)
                if (titleView != null) {
                    id = R.id.spay_slpbine_lottie_failure
                    if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.spay_slpbine_lottie_failure) != null) {
                        id = R.id.spay_slpbine_mb_close_button
                        val closeButton = ViewBindings.findChildViewById<SPayMaterialButton>(
                            view,
                            R.id.spay_slpbine_mb_close_button
                        )
                        if (closeButton != null) {
                            id = R.id.spay_slpbine_mb_pay_other_button
                            val payOtherButton = ViewBindings.findChildViewById<SPayMaterialButton>(
                                view,
                                R.id.spay_slpbine_mb_pay_other_button
                            )
                            if (payOtherButton != null) {
                                // The cast requires the layout's root to be a ConstraintLayout;
                                // any other root type throws ClassCastException here.
                                val layout = view as ConstraintLayout
                                return PayBindingErrorBinding(
                                    layout,
                                    localSessionIdView,
                                    subtitleView,
                                    titleView,
                                    closeButton,
                                    payOtherButton
                                )
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and it reports the first missing
        // view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass(): Class<PayBindingErrorViewModel> {
        return PayBindingErrorViewModel::class.java
    }

    /**
     * Does nothing when componentHolder is null, which leaves repository and dataContract
     * unassigned; a held component of another type fails the cast.
     */
    override fun injectDependencies() {
        SpayComponent.componentHolder?.let {
            val component = it.component as SpayComponentImpl
            repository = component.useCasesProvider.get()
            dataContract = component.dataContractProvider.get()
        }
    }

    override fun bindContent() {
        // The text is empty when there are no arguments or the "subTitle" key is absent.
        val currentBinding = binding ?: throw BindingNotInitializedException
        currentBinding.stateTitle.text =
            arguments?.getString("subTitle").orEmpty()
        MediaPlayer.create(requireContext(), R.raw.spay_failure_payment_sound).apply {
            // The player releases itself once playback completes, so each bind creates and frees
            // its own player.
            setOnCompletionListener { it.release() }
            start()
        }
    }

    /**
     * Each flow gets its own coroutine because collect on a StateFlow never returns, so one
     * collector would block the other. repeatOnLifecycle cancels collection on stop and starts it
     * again on start, and the current value is delivered again after each restart.
     */
    override fun observeViewModel() {
        val bindingErrorState = viewModel.bindingErrorState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                bindingErrorState.collect { handleErrorState(it) }
            }
        }
        val viewState = viewModel.viewState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewState.collect { handleViewState(it) }
            }
        }
    }

    /**
     * The taps only forward actions, and the view model decides what follows.
     */
    override fun setupViews() {
        (binding ?: throw BindingNotInitializedException).payOtherCardBtn.setOnClickListener {
            viewModel.handleAction(PayBindingAction.PayOtherWay)
        }

        (binding ?: throw BindingNotInitializedException).closeBtn.setOnClickListener {
            viewModel.handleAction(PayBindingAction.Back)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sent after super.onStart and, in onStop, before super.onStop, so each appear and
        // disappear pair brackets the started period.
        viewModel.handleAction(PayBindingAction.ViewAppeared)
    }

    override fun onStop() {
        viewModel.handleAction(PayBindingAction.ViewDisappeared)
        super.onStop()
    }
}
