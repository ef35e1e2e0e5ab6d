/*
 * Feeds every value of the given flow to an OtpViewBinder built from the binding, the context and
 * 0; run returns only when the flow completes.
 */
package spay.payment

import android.content.Context
import kotlinx.coroutines.flow.Flow

internal class SpayLaunchCoroutine(
    private val flowScope: Flow<Any?>,
    private val paymentRepository: OtpScreenBinding,
    private val context: Context,
) {
    suspend fun run() = flowScope.collect(OtpViewBinder(paymentRepository, context, 0))
}
