/*
 * Runs one coroutine body for an ActionDispatcher, chosen by index: index 0 handles the current
 * state once if it is not null, and every other index collects one dispatcher flow into a
 * CallStateAdapter.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

class CollectStateJob(
    private val owner: ActionDispatcher,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                val current = owner.stateFlow.value
                if (current != null) {
                    owner.handleAction(current)
                }
            }
            // Adapter slots run one below the job index, so index 3 gives sessionFlow slot 2.
            1 -> owner.configFlow.collect(CallStateAdapter(owner, 0))
            2 -> owner.errorFlow.collect(CallStateAdapter(owner, 1))
            3 -> owner.sessionFlow.collect(CallStateAdapter(owner, 2))
            4 -> owner.pendingFlow.collect(CallStateAdapter(owner, 3))
            5 -> owner.eventFlow.collect(CallStateAdapter(owner, 4))
            else -> owner.stateFlow.collect(CallStateAdapter(owner, 5))
        }
    }
}
