package spay.payment

import android.content.Context

internal class SpayLaunchCoroutine(
    private val flowScope: FlowSource,
    private val paymentRepository: PaymentRepository,
    private val context: Context,
) {
    /**
     * Each run call builds one OtpViewBinder and suspends while flowScope delivers values to it.
     */
    suspend fun run() = flowScope.collect(OtpViewBinder(paymentRepository, context, 0))
}
