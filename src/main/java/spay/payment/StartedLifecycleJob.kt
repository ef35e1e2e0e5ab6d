/*
 * Runs a SessionTitleLambda with source, titleBinding and context each time owner reaches STARTED,
 * and cancels it when owner drops below STARTED. invoke suspends until owner is destroyed.
 */
package spay.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class StartedLifecycleJob(private val owner: SessionFlowCollector,
                                   private val source: I7.I_2,
                                   private val titleBinding: TitleBinding,
                                   private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.owner.repeatOnLifecycle(Lifecycle.State.STARTED, SessionTitleLambda(this.source, null, this.titleBinding, this.context))
    }
}
