/*
 * Builds a screen with an image, a header, text and two buttons. createBinding inflates the layout
 * and checks each required child in turn, and setupViews attaches click listeners to the two
 * buttons. injectDependencies takes the view-model factory, state repository and router from the
 * SDK component. observeViewModel launches three collectors in lifecycleScope, for the view
 * model's UI state, button state and events, and onStart and onStop send start and stop actions to
 * the view model.
 */
package spay.payment

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class NoMatchingCardsFragment : BaseFragment<NoMatchingCardsViewModel, NoMatchingCardsBinding>() {
    var router: Router? = null

    override fun createBinding(): NoMatchingCardsBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_no_matching_cards, null, false)
        // missingViewId always holds the ID being looked up at that moment, so a failed lookup
        // names that view in the exception. For example, a missing header reports
        // spay_lnmc_actv_header.
        var missingViewId = R.id.spay_lnmc_aciv_image
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.spay_lnmc_aciv_image)
        if (image != null) {
            missingViewId = R.id.spay_lnmc_actv_content
            val content = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_lnmc_actv_content)
            if (content != null) {
                missingViewId = R.id.spay_lnmc_actv_header
                if (ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_lnmc_actv_header) != null) {
                    missingViewId = R.id.spay_lnmc_fl_container
                    // The container is only checked for presence and is not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.spay_lnmc_fl_container) != null) {
                        missingViewId = R.id.spay_lnmc_mb_cancel
                        val cancel = ViewBindings.findChildViewById<SPayMaterialButton>(view, R.id.spay_lnmc_mb_cancel)
                        if (cancel != null) {
                            missingViewId = R.id.spay_lnmc_mb_issue_card
                            val issueCard = ViewBindings.findChildViewById<SPayMaterialButton>(
                                view,
                                R.id.spay_lnmc_mb_issue_card
                            )
                            if (issueCard != null) {
                                // The inflated root must be a ConstraintLayout, otherwise the cast
                                // throws ClassCastException.
                                return NoMatchingCardsBinding(view as ConstraintLayout, image, content, cancel, issueCard)
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its full resource name so the message is readable.
        val missingId = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun getViewModelClass(): Class<NoMatchingCardsViewModel> {
        return NoMatchingCardsViewModel::class.java
    }

    override fun setupViews() {
        // _binding has to be set by createBinding before this runs, otherwise
        // ViewBindingErrors.missingBinding is thrown.
        val binding = _binding ?: throw ViewBindingErrors.missingBinding
        // The same listener class serves both buttons: it gets 0 for the issue-card button and 1
        // for the cancel button.
        binding.issueCard.setOnClickListener(NoMatchingCardsClickListener(this, 0))
        binding.cancel.setOnClickListener(NoMatchingCardsClickListener(this, 1))
    }

    override fun injectDependencies() {
        val holder = SdkRegistry.componentHolder
        // When no component holder is registered, nothing is injected and router stays null.
        if (holder != null) {
            // The cast throws if the holder's component is not an SdkComponent.
            val component = holder.component as SdkComponent
            viewModelFactory = component.viewModelFactoryProvider.get()
            stateRepository = component.stateRepositoryProvider.get()
            router = component.router()
        }
    }

    override fun observeViewModel() {
        val binding = _binding ?: throw ViewBindingErrors.missingBinding
        // Each flow goes through Y9.Y_2 with 0 before its collector is launched. All three
        // coroutines live in lifecycleScope, so they end when the fragment is destroyed.
        val uiState = Y9.Y_2(getViewModel().uiState, 0)
        lifecycleScope.launch(block = UiStateCollector(uiState, binding, this))
        val buttonsState = Y9.Y_2(getViewModel().buttonsState, 0)
        lifecycleScope.launch(block = ButtonsStateCollector(this, buttonsState, binding, this))
        val events = Y9.Y_2(getViewModel().events, 0)
        lifecycleScope.launch(block = EventsCollector(this, events, this))
    }

    override fun onStart() {
        super.onStart()
        // Unlike BaseScreenFragment, both actions here are sent after the super call, including on
        // stop.
        getViewModel().sendAction(ScreenAction.ON_START)
    }

    override fun onStop() {
        super.onStop()
        getViewModel().sendAction(ScreenAction.ON_STOP)
    }
}
