package spay.payment

import android.content.Context

/**
 * The block StartOtpSdkOnStartCoroutine runs while its owner is STARTED,
 * `OtpStatusCollector(statusFlow, otpHandler, context)()` (StartOtpSdkOnStartCoroutine.kt:17-21). Declared in
 * no first-commit file, and no file shows its steps, so it ends at once.
 */
class OtpStatusCollector(
    @Suppress("UNUSED_PARAMETER") statusFlow: Y9.Y_2<*>,
    @Suppress("UNUSED_PARAMETER") otpHandler: SlupBinding,
    @Suppress("UNUSED_PARAMETER") context: Context,
) {
    suspend operator fun invoke() {}
}
