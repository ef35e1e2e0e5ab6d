/*
 * Shows the fraud review hint screen, builds its view binding by hand and routes the three button
 * clicks to FraudReviewHintClickListener. Dependencies come from the shared payment component. The
 * view model's screen state and events are collected only while the fragment is started. Start and
 * stop report the loading status as shown or hidden.
 */
package spay.payment

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class FraudReviewHintFragment :
    BaseFragment<FraudReviewHintViewModel, FraudReviewHintBinding>() {

    /**
     * Each required child is checked in turn, and missingId always holds the id last looked up, so
     * the first absent view is the one named in the thrown exception.
     */
    override fun createBinding(): FraudReviewHintBinding {
        val view: View = layoutInflater.inflate(R.layout.spay_layout_fraud_review_hint, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.spay_frh_actv_hyperlink
        val hyperlink = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_frh_actv_hyperlink)
        if (hyperlink != null) {
            missingId = R.id.spay_frh_actv_message
            val message = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_frh_actv_message)
            if (message != null) {
                missingId = R.id.spay_frh_actv_title
                val title = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_frh_actv_title)
                if (title != null) {
                    // The layout root must be a LinearLayoutCompat; any other root type throws
                    // ClassCastException here.
                    val root = view as LinearLayoutCompat
                    missingId = R.id.spay_frh_mb_cancel
                    val cancel = ViewBindings.findChildViewById<SPayMaterialButton>(view, R.id.spay_frh_mb_cancel)
                    if (cancel != null) {
                        missingId = R.id.spay_frh_mb_confirm
                        val confirm = ViewBindings.findChildViewById<SPayMaterialButton>(view, R.id.spay_frh_mb_confirm)
                        if (confirm != null) {
                            return FraudReviewHintBinding(root, hyperlink, message, title, cancel, confirm)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing cancel button reports
        // the resource name of spay_frh_mb_cancel.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass() = FraudReviewHintViewModel::class.java

    override fun setupViews() {
        // A null binding throws NullBindingError.
        val binding = binding ?: throw NullBindingError

        // Each button gets its own listener instance, told apart by 0 for confirm, 1 for cancel
        // and 2 for the hyperlink.
        binding.confirm.setOnClickListener(FraudReviewHintClickListener(this, 0))

        binding.cancel.setOnClickListener(FraudReviewHintClickListener(this, 1))

        binding.hyperlink.setOnClickListener(FraudReviewHintClickListener(this, 2))
    }

    override fun injectDependencies() {
        val holder = ComponentHolder.component
        // Without a component nothing is injected, and both fields keep their previous values.
        if (holder != null) {
            val component = holder.b as PaymentComponent
            viewModelFactory = component.viewModelFactoryProvider.get() as FragmentViewModelFactory
            sPayDataContract = component.sPayDataContractProvider.get() as SPayDataContract
        }
    }

    override fun observeViewModel() {
        val binding = binding ?: throw NullBindingError

        val screenState = viewModel.screenState
        // State and events are collected in separate coroutines so neither waits on the other;
        // each collection stops below STARTED and restarts when the fragment is started again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                screenState.collect { state -> handleNewState(binding, state) }
            }
        }

        val events = viewModel.events
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event -> handleNewEvent(event) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the view model sees the status as shown only while the fragment
        // is started.
        viewModel.onLoadingStatus(LoadingStatus.Shown)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onLoadingStatus(LoadingStatus.Hidden)
    }
}
