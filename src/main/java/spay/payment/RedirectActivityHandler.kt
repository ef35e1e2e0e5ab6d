/*
 * Handles one emitted value for the redirect activity, with kind choosing the meaning. Kind 0
 * treats the value as a Boolean that adds or dismisses the PaymentEventHandler sheet. Any other
 * kind treats it as a CardInfo that either launches payment or sets a WebView client and loads a
 * 3DS form.
 */
package spay.payment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import spay.sdk.RedirectActivity

internal class RedirectActivityHandler(
    private val kind: Int,
    private val value: Any?,
    private val activity: RedirectActivity,
) {

    suspend fun run() = when (kind) {
        0 -> {
            // Makes the check-then-add atomic against other code that locks the same activity.
            synchronized(activity) {
                val active = value as Boolean
                if (active) {
                    // Adds the sheet only when none is present, so repeated true values do not
                    // stack sheets.
                    val isAdded = activity.supportFragmentManager.fragments.any {
                        it is PaymentEventHandler
                    }
                    if (!isAdded) {
                        activity.supportFragmentManager.beginTransaction()
                            .add(0, PaymentEventHandler(), "SdkFlowBottomSheetDialogFragment")
                            .commit()
                    }
                } else {
                    // Only the first fragment is checked; if it is not a PaymentEventHandler,
                    // nothing is dismissed.
                    val fragment = activity.supportFragmentManager.fragments.getOrNull(0)
                    (fragment as? PaymentEventHandler)?.dismiss()
                }
            }
        }
        else -> {
            // A value that is not a CardInfo throws ClassCastException here.
            val paymentInfo = value as CardInfo
            when (paymentInfo) {
                is DefaultState -> {
                    activity.lifecycleScope.launch {
                        activity.launchPayment()
                    }
                }
                is WebRedirect -> {
                    // The client is set before the form loads; if webView is null the assignment
                    // is skipped.
                    activity.webView?.webViewClient = RedirectWebViewClient(
                        activity,
                        paymentInfo,
                        {
                            // Reports the failure as an SPayException and then closes the
                            // activity.
                            sendFailure(SPayException("3ds error"))
                            activity.finish()
                        }
                    )

                    activity.load3DSForm(paymentInfo)
                }

                else -> {}
            }
        }
    }

}
