/*
 * Shows an error screen backed by SPayBnplViewModel: it inflates a layout, checks that its
 * required child views exist, and builds a binding that holds the root and two buttons. Setup
 * wires the try-again and payment-methods buttons to view model calls and plays a failure sound.
 * Dependencies are taken from a component holder only when one is present.
 */
package spay.payment

import android.media.MediaPlayer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import ru.cyleno.vaglauncher.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class PayBonusesErrorFragment : BaseFragment<SPayBnplViewModel, PayBonusesErrorBinding>() {

    override fun createBinding(): PayBonusesErrorBinding {
        // Inflated with no parent and attachToRoot false, so no parent layout params are applied.
        val view = layoutInflater.inflate(R.layout.spay_layout_pay_bonuses_error, null, false)
        // Every required child must be present; the id of the first missing one is reported.
        var id = R.id.spay_slpbe_actv_subtitle
        if (ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_slpbe_actv_subtitle) != null) {
            id = R.id.spay_slpbe_actv_title
            if (ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_slpbe_actv_title) != null) {
                id = R.id.spay_slpbe_lottie_failure
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.spay_slpbe_lottie_failure) != null) {
                    id = R.id.spay_slpbe_mb_to_payment_methods_button
                    val toPaymentMethodsButton = ViewBindings.findChildViewById<SPayMaterialButton>(
                        view,
                        R.id.spay_slpbe_mb_to_payment_methods_button,
                    )
                    if (toPaymentMethodsButton != null) {
                        id = R.id.spay_slpbe_mb_try_again_button
                        val tryAgainButton = ViewBindings.findChildViewById<SPayMaterialButton>(
                            view,
                            R.id.spay_slpbe_mb_try_again_button,
                        )
                        if (tryAgainButton != null) {
                            // The cast assumes the layout root is a ConstraintLayout; any other
                            // root throws ClassCastException.
                            val layout = view as ConstraintLayout
                            return PayBonusesErrorBinding(layout, toPaymentMethodsButton, tryAgainButton)
                        }
                    }
                }
            }
        }
        // At this point id holds the last id checked; for example, a missing title makes the
        // message name the title's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<SPayBnplViewModel> = SPayBnplViewModel::class.java

    override fun injectDependencies() {
        val holder = Config2.componentHolder
        // With no holder, neither field is assigned here.
        if (holder != null) {
            // Unchecked cast: a component of another type throws ClassCastException.
            val component = holder.component as SPayComponent
            sPayRepository = component.repositoryProvider.get()
            sPayDataContract = component.dataContractProvider.get()
        }
    }

    override fun setupViews() {
        binding.tryAgainButton.setOnClickListener {
            viewModel.onTryAgainClicked()
        }
        binding.toPaymentMethodsButton.setOnClickListener {
            viewModel.onPaymentMethodsClicked()
        }

        // Each setupViews call creates a new player, and the completion listener releases it once
        // the sound ends.
        MediaPlayer.create(requireContext(), R.raw.spay_failure_payment_sound).apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}
