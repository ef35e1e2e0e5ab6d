/*
 * Collects the states of the owner's component store and renders each one with RenderStateJob.
 * collectLatest cancels an unfinished render when a newer state arrives.
 */
package app.events

import app.store.statesOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StartComponentJob(
    val owner: SettingsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val componentHost = owner.component
        statesOf(componentHost.store).collectLatest(RenderStateJob(owner))
    }
}
