/*
 * Suspend body for produceState: only when shouldEmit is true does it collect the repository's
 * refreshEvents, publishing each event as the state value.
 */
package app.compose4

import androidx.compose.runtime.ProduceStateScope
import app.launcher2.InstalledAppsRepository

class ResultCollectLambda(
    val shouldEmit: Boolean,
    val source: InstalledAppsRepository
) : suspend (ProduceStateScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        if (shouldEmit) {
            source.refreshEvents.collect { scope.value = it }
        }
    }
}
