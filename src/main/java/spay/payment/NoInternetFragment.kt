/*
 * Screen shown when there is no internet connection. It inflates its layout, checks that every
 * required view exists, and wires the try-again and to-payment-methods buttons to
 * NoInternetClickListener with kinds 0 and 1. Dependencies come from the SDK component in
 * ComponentHolder, and the view model type is SPayViewModel3. setupViews reads the binding through
 * _binding and throws if that is still null, so the binding must already be set when it runs. Each
 * call to setupViews also plays the failure sound once.
 */
package spay.payment

import android.media.MediaPlayer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import ru.cyleno.vaglauncher.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * Экран "нет интернет соединения"
 * */
internal class NoInternetFragment: BaseFragment<SPayViewModel3, NoInternetBinding>(){

    /**
     * Checks the five views in layout order and stops at the first one that is missing, with id
     * naming it. For example, if the title is found but the Lottie view is not, the exception
     * reports spaySlniLottieFailure. The subtitle, title and animation are only checked; the
     * binding does not keep them.
     */
    override fun createBinding(): NoInternetBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_no_internet, null, false)
        // Id of the first required view that is missing, used in the error message
        var id = R.id.spaySlniActvSubtitle
        if (ViewBindings.findChildViewById<SPayTextView>(view, R.id.spaySlniActvSubtitle) != null) {
            id = R.id.spaySlniActvTitle
            if (ViewBindings.findChildViewById<SPayTextView>(view, R.id.spaySlniActvTitle) != null) {
                id = R.id.spaySlniLottieFailure
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.spaySlniLottieFailure) != null) {
                    id = R.id.spaySlniMbToPaymentMethodsButton
                    val toPaymentMethodsButton =
                        ViewBindings.findChildViewById<SPayMaterialButton>(view, R.id.spaySlniMbToPaymentMethodsButton)
                    if (toPaymentMethodsButton != null) {
                        id = R.id.spaySlniMbTryAgainButton
                        val tryAgainButton =
                            ViewBindings.findChildViewById<SPayMaterialButton>(view, R.id.spaySlniMbTryAgainButton)
                        if (tryAgainButton != null) {
                            // Throws ClassCastException if the layout's root view is not a
                            // ConstraintLayout.
                            val layout = view as ConstraintLayout
                            return NoInternetBinding(layout, toPaymentMethodsButton, tryAgainButton)
                        }
                    }
                }
            }
        }
        // Reached only when a check failed, with id set to the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass(): Class<SPayViewModel3> {
        return SPayViewModel3::class.java
    }

    override fun injectDependencies() {
        val component = ComponentHolder.component
        // With no component, nothing is injected and both fields keep whatever they already held.
        if (component != null) {
            val sdkComponent = component.b as SdkComponent
            viewModelFactory = sdkComponent.viewModelFactoryProvider.get() as ViewModelFactory
            screenDependencies = sdkComponent.screenDependenciesProvider.get() as ScreenDependencies
        }
    }

    override fun setupViews() {
        val tryAgainBinding = _binding ?: throw ViewBindingErrors.missingBinding
        tryAgainBinding.tryAgainButton.setOnClickListener(NoInternetClickListener(this, 0))
        val toPaymentMethodsBinding = _binding ?: throw ViewBindingErrors.missingBinding
        toPaymentMethodsBinding.toPaymentMethodsButton.setOnClickListener(NoInternetClickListener(this, 1))
        val context = requireContext()
        // A new player is created on each call and releases itself once playback completes.
        MediaPlayer.create(context, R.raw.spay_failure_payment_sound).apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}
