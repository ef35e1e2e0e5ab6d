package spay.payment

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * The gaps of StartOtpSdkOnStartCoroutine.kt, declared in no first-commit file: the screen it runs under
 * (:8; it only calls repeatOnLifecycle on it, :16), the handler it hands on (:10, a type only) and the block
 * it runs each time the screen reaches STARTED, `OtpStatusCollector(statusFlow, otpHandler, context)()`
 * (:17-21). No file shows what that block does with the status flow, so it is written in its plainest
 * working form: it ends at once.
 */
interface OtpSdkFragment : LifecycleOwner

interface SlupBinding

class OtpStatusCollector(
    val statusFlow: Y9.Y_2<*>,
    val otpHandler: SlupBinding,
    val context: Context,
) {
    suspend operator fun invoke() = Unit
}
