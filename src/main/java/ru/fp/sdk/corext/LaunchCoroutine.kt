/*
 * Runs one of four coroutine bodies chosen by caseIndex: case 0 initializes the owner, then starts
 * three more instances that collect config events, repository state and store state, each into its
 * own SuspendAdapter.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

class LaunchCoroutine(
    private val owner: DeviceStateCollector,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                DeviceStateCollector.init(owner)
                // The three collectors are started only after init has returned.
                owner.scope.start(LaunchCoroutine(owner, 3))
                owner.scope.start(LaunchCoroutine(owner, 2))
                owner.scope.start(LaunchCoroutine(owner, 1))
            }
            1 -> {
                owner.config.events.collect(SuspendAdapter(owner, 0))
            }
            2 -> {
                owner.repository.state.collect(SuspendAdapter(owner, 1))
            }
            else -> {
                owner.store.state.collect(SuspendAdapter(owner, 2))
            }
        }
    }
}
