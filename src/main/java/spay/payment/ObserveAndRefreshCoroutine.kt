/*
 * While the receiver is at least STARTED, each triggerFlow value makes repository.refreshData run
 * with model; on each restart, the StateFlow's current value is delivered again.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

suspend fun <T> ParamsModel.observeAndRefreshCoroutine(
    triggerFlow: StateFlow<T>,
    repository: ParamsRepository,
    model: ParamsModel
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        triggerFlow.collect {
            repository.refreshData(it, model)
        }
    }
}
