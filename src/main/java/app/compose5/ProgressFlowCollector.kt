/*
 * Serves as the collector half of the progress flow built in CollectProgressAction: with kind 0
 * its holder is that action's BooleanRef, and running it marks the flow as collected so the
 * action's check after the block passes.
 */
package app.compose5

import app.coroutine.context.Continuation
import app.ui.helpers.UiHelpers
import functional.TriTransformer
import kotlin.jvm.internal.Ref
import spay.payment.zk

// Kind 0 marks the shared flag as collected; any other kind hands back its first argument.
class ProgressFlowCollector(private val kind: Int, private var holder: Any?) :
    TriTransformer<Any?, Any?, Continuation<Any?>, Any?> {

    override fun apply(first: Any?, second: Any?, continuation: Continuation<Any?>): Any? {
        return if (kind == 0) {
            // A fresh instance sharing the same holder does the work, so the flag is set and Unit
            // comes back.
            ProgressFlowCollector(0, holder).invokeSuspend(Unit)
        } else {
            val collector = ProgressFlowCollector(1, first)
            UiHelpers.throwIfFailure(Unit)
            return collector.holder as zk
        }
    }

    fun invokeSuspend(result: Any?): Any? {
        if (kind == 0) {
            UiHelpers.throwIfFailure(result)
            (holder as Ref.BooleanRef).element = true
            return Unit
        } else {
            val collector = this
            UiHelpers.throwIfFailure(result)
            return collector.holder as zk
        }
    }
}
