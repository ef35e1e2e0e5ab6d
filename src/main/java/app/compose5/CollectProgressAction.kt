/*
 * When the owning fragment is enabled, runs the block with a progress flow whose collector sets a
 * local flag, and throws IllegalStateException if the block returns without that collector having
 * run; a disabled fragment skips everything.
 */
package app.compose5

import app.concurrency.ContextHolder
import channel.Clock
import flow.CompletionFlow
import flow.StateFlow
import handle.HandleContinuation
import kotlin.jvm.internal.Ref

class CollectProgressAction(
    private val owner: DashboardFragment,
    private val block: suspend (CompletionFlow) -> Unit,
    private val collector: HandleContinuation,
) {
    suspend operator fun invoke(scope: ContextHolder) {
        if (owner.enabled) {
            val flag = Ref.BooleanRef()
            val s = CompletionFlow(
                StateFlow(collector.clock as Clock, true), ProgressFlowCollector(
                    0, flag
                )
            )
            block(s)
            if (!flag.element) {
                throw IllegalStateException("You must collect the progress flow")
            }
        }
    }
}
