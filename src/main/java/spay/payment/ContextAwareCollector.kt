package spay.payment

import android.content.Context

/**
 * The block CollectWithContextCoroutine.kt:19 runs each time its owner reaches STARTED,
 * `ContextAwareCollector(flow, viewModel, context).collect()`. Declared in no first-commit file; only the
 * member called. No file shows what it does with the flow, the holder and the context, so it is written in
 * its plainest working form, as InstallStateAction is for InstallCheckCoroutine: it ends at once.
 */
internal class ContextAwareCollector(
    val flow: Y9.Y_2<*>,
    val holder: PaymentState3,
    val context: Context,
) {
    suspend fun collect() = Unit
}
