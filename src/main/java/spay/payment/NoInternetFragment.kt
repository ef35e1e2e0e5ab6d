package spay.payment

import android.media.MediaPlayer
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import ru.cyleno.vaglauncher.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * Экран "нет интернет соединения"
 * */
internal class NoInternetFragment: BaseFragment<SPayViewModel3, NoInternetBinding>(){

    override fun createBinding(): NoInternetBinding {
        // Inflated without a parent, so the root's XML layout params are not applied here.
        val view = layoutInflater.inflate(R.layout.spay_layout_no_internet, null, false)
        // Id of the first required view that is missing, used in the error message
        var id = R.id.spaySlniActvSubtitle
        // Views are checked in a fixed order, and id is set before each check, so on failure it
        // names the first missing view.
        if (V4.V_2.S(view, R.id.spaySlniActvSubtitle) as SPayTextView? != null) {
            id = R.id.spaySlniActvTitle
            if (V4.V_2.S(view, R.id.spaySlniActvTitle) as SPayTextView? != null) {
                id = R.id.spaySlniLottieFailure
                if (V4.V_2.S(view, R.id.spaySlniLottieFailure) as LottieAnimationView? != null) {
                    id = R.id.spaySlniMbToPaymentMethodsButton
                    val toPaymentMethodsButton =
                        V4.V_2.S(view, R.id.spaySlniMbToPaymentMethodsButton) as SPayMaterialButton?
                    if (toPaymentMethodsButton != null) {
                        id = R.id.spaySlniMbTryAgainButton
                        val tryAgainButton =
                            V4.V_2.S(view, R.id.spaySlniMbTryAgainButton) as SPayMaterialButton?
                        if (tryAgainButton != null) {
                            // The root must be a ConstraintLayout or this cast throws.
                            val layout = view as ConstraintLayout
                            return NoInternetBinding(layout, toPaymentMethodsButton, tryAgainButton)
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun viewModelClass(): Class<SPayViewModel3> {
        return SPayViewModel3::class.java
    }

    override fun inject() {
        val component = ComponentHolder.component
        // With no component, viewModelFactory and screenDependencies stay unset.
        if (component != null) {
            val sdkComponent = component.b as SdkComponent
            viewModelFactory = sdkComponent.viewModelFactoryProvider.get() as ViewModelFactory
            screenDependencies = sdkComponent.screenDependenciesProvider.get() as ScreenDependencies
        }
    }

    override fun setupViews() {
        // Each read throws if the binding has not been created yet.
        val tryAgainBinding = binding ?: throw BindingNotInitializedException
        // Kind 0 is try again; kind 1 is back to payment methods.
        tryAgainBinding.tryAgainButton.setOnClickListener(NoInternetClickListener(this, 0))
        val toPaymentMethodsBinding = binding ?: throw BindingNotInitializedException
        toPaymentMethodsBinding.toPaymentMethodsButton.setOnClickListener(NoInternetClickListener(this, 1))
        val context = requireContext()
        // The failure sound plays every time views are set up.
        MediaPlayer.create(context, R.raw.spay_failure_payment_sound).start()
    }
}
