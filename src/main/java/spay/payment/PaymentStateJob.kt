package spay.payment

import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * PaymentCollector's job (PaymentCollector.kt:20-24), declared in no first-commit file: the subtitle twin
 * of InitPaymentJob (InitPaymentJob.kt:11-15, PaymentLoadingCollector's job, which collects the title
 * into StatusTextSetter mode 0). PaymentCollector is PaymentLoadingCollector's twin (the same owner,
 * state flow, view model and Context, the same restart on STARTED), and StatusTextSetter's other mode,
 * the view model's subtitle (StatusTextSetter.java:36-40), is built by no other file (grep -rn
 * 'StatusTextSetter(' src/main/java: only InitPaymentJob.kt:13), so this job collects into it.
 */
internal class PaymentStateJob(
    private val state: Flow<Any?>,
    private val handler: PaymentViewModel,
    private val context: Context,
) {
    suspend operator fun invoke() {
        state.collect(StatusTextSetter(handler, context, 1))
    }
}
