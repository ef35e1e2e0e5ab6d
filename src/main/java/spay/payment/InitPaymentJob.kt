package spay.payment

import android.content.Context

internal class InitPaymentJob(
    private val flow: Y9.Y_2,
    private val viewModel: PaymentViewModel,
    private val context: Context,
) {
    suspend fun run() {
        // StatusTextSetter uses kind 0 and is passed to flow.b with no lifecycle owner.
        val collector = StatusTextSetter(viewModel, context, 0)
        flow.b(collector)
    }
}
