/*
 * Runs OtpStatusCollector over the status flow each time the OTP fragment reaches STARTED;
 * repeatOnLifecycle cancels the block on stop, restarts it on start and suspends until the
 * fragment is destroyed.
 */
package spay.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartOtpSdkOnStartCoroutine(
    private val lifecycleOwner: OtpSdkFragment,
    private val statusFlow: Y9.Y_2<*>,
    private val otpHandler: SlupBinding,
    private val context: Context,
) {
    suspend operator fun invoke() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            OtpStatusCollector(
                statusFlow,
                otpHandler,
                context,
            )()
        }
    }
}
