/*
 * Shows the error screen for a deprecated SDK version. createBinding inflates the layout and
 * checks for its required views. injectDependencies takes the repository and data contract from
 * the shared component. The first click on the binding's view relaunches payment in the host
 * RedirectActivity.
 */
package spay.payment

import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import ru.cyleno.vaglauncher.R
import spay.sdk.RedirectActivity
import spay.sdk.view.SPayTextView

internal class SdkVersionDeprecatedErrorFragment : BaseScreenFragment<SdkVersionDeprecatedErrorViewModel, SdkVersionDeprecatedErrorBinding>() {

    override fun createBinding(): SdkVersionDeprecatedErrorBinding {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        val rootView = layoutInflater.inflate(R.layout.spay_layout_sdk_version_deprecated_error, null, false)
        val toPaymentMethodsActionTextView =
            ViewBindings.findChildViewById<SPayTextView>(rootView, R.id.spay_slsvde_actv_to_payment_methods)
        val toPaymentMethodsCardView =
            ViewBindings.findChildViewById<CardView>(rootView, R.id.spay_slsvde_cv_to_payment_methods)
        val otpErrorTextView =
            ViewBindings.findChildViewById<SPayTextView>(rootView, R.id.spay_slsvde_tv_otp_error)
        // All three views must exist even though only the root and the card go into the binding; a
        // missing one fails at once.
        if (toPaymentMethodsActionTextView == null
            || toPaymentMethodsCardView == null
            ||  otpErrorTextView == null
        ) {
            // Names the first missing view in lookup order; if the text view and the card are both
            // missing, the text view's ID is reported.
            val missingId = when {
                toPaymentMethodsActionTextView == null -> R.id.spay_slsvde_actv_to_payment_methods
                toPaymentMethodsCardView == null -> R.id.spay_slsvde_cv_to_payment_methods
                else -> R.id.spay_slsvde_tv_otp_error
            }
            val idRes = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $idRes")
        }
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        return SdkVersionDeprecatedErrorBinding(rootView as FrameLayout, toPaymentMethodsCardView)
    }

    override fun getViewModelClass(): Class<SdkVersionDeprecatedErrorViewModel> =
        SdkVersionDeprecatedErrorViewModel::class.java

    override fun injectDependencies() {
        // With no component set, injection is skipped and both fields keep their previous values.
        val component = Config2.component
        if (component != null) {
            val spayComponent = component.b as SpayComponent
            repository = spayComponent.repositoryProvider.get()
            dataContract = spayComponent.dataContractProvider.get()
        }
    }

    override fun setupViews() {
        // защита от повторного нажатия
        var isClicked = false
        binding.view.setOnClickListener {
            if (!isClicked) {
                isClicked = true
                (activity as RedirectActivity).launchPayment()
            }
        }
    }

}
