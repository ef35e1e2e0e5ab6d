package spay.payment

import android.content.Context

/**
 * The block CollectWithContextCoroutine runs while its owner is STARTED,
 * `ContextAwareCollector(flow, viewModel, context).collect()` (CollectWithContextCoroutine.kt:19). Declared
 * in no first-commit file, and no file shows its steps, so collect ends at once.
 */
internal class ContextAwareCollector(
    private val flow: Y9.Y_2<*>,
    private val viewModel: PaymentState3,
    private val context: Context,
) {
    suspend fun collect() {}
}
