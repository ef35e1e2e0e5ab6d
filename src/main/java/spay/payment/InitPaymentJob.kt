/*
 * Collects the given flow until it completes, handing each value to a StatusTextSetter built from
 * the view model and context.
 */
package spay.payment

import android.content.Context
import kotlinx.coroutines.flow.Flow

internal class InitPaymentJob(
    private val flow: Flow<Any?>,
    private val viewModel: PaymentViewModel,
    private val context: Context,
) {
    suspend fun run() {
        val collector = StatusTextSetter(viewModel, context, 0)
        flow.collect(collector)
    }
}
