/*
 * Builds the redirect-in-bank screen's binding by checking each required child view in turn, then
 * wires the two buttons to RedirectClickListener. It takes repository and dataContract from
 * ComponentHolder and collects the view model's dataState and links while at least STARTED.
 * createBinding must have succeeded before setupViews runs, since both listeners read binding.
 */
package spay.payment

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class RedirectPayInBankFragment :
    BaseScreenFragment<RedirectPayInBankViewModel, RedirectPayInBankBinding>() {

    override fun createBinding(): RedirectPayInBankBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_redirect_pay_in_bank, null, false)
        // Id of the required child that is checked next; reported if it is missing
        var missingId = R.id.pay_slcpib_img
        // Checks run in a fixed order and stop at the first missing view. For example, if the
        // title is absent, missingId is already spay_slcpib_actv_title when the chain falls
        // through, so the exception message names that ID.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.pay_slcpib_img) != null) {
            missingId = R.id.spay_slcpib_actv_local_session_id
            val localSessionId =
                ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_slcpib_actv_local_session_id)
            if (localSessionId != null) {
                missingId = R.id.spay_slcpib_actv_title
                val title = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_slcpib_actv_title)
                if (title != null) {
                    missingId = R.id.spay_slcpib_button
                    val button = ViewBindings.findChildViewById<SPayMaterialButton>(view, R.id.spay_slcpib_button)
                    if (button != null) {
                        missingId = R.id.spay_slcpib_buttons_container
                        // The image and the buttons container are only checked for presence;
                        // neither is stored in the binding.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.spay_slcpib_buttons_container) != null) {
                            missingId = R.id.spay_slcpib_close_button
                            val closeButton =
                                ViewBindings.findChildViewById<SPayMaterialButton>(view, R.id.spay_slcpib_close_button)
                            if (closeButton != null) {
                                // The cast fails with ClassCastException if the layout root is not
                                // a ConstraintLayout.
                                val layout = view as ConstraintLayout
                                return RedirectPayInBankBinding(layout, localSessionId, title, button, closeButton)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass(): Class<RedirectPayInBankViewModel> = RedirectPayInBankViewModel::class.java

    /**
     * The button gets listener argument 0 and closeButton gets 1; a null binding throws
     * BindingNotInitializedException.
     */
    override fun setupViews() {
        (binding ?: throw BindingNotInitializedException).button.setOnClickListener(RedirectClickListener(this, 0))
        (binding ?: throw BindingNotInitializedException).closeButton.setOnClickListener(RedirectClickListener(this, 1))
    }

    override fun injectDependencies() {
        // If component is null, repository and dataContract are left unassigned.
        ComponentHolder.component?.let {
            val appComponent = it.component as AppComponentImpl
            repository = appComponent.repositoryProvider.get()
            dataContract = appComponent.dataContractProvider.get()
        }
    }

    override fun observeViewModel() {
        val dataState = viewModel.dataState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dataState.collect { handleState(it) }
            }
        }
        val links = viewModel.links
        // collect suspends until its flow ends, so links gets its own coroutine to be collected
        // alongside dataState rather than after it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                links.collect { handleLinks(it) }
            }
        }
    }
}
