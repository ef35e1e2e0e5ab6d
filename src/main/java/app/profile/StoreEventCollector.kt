/*
 * Collects the store's labels with collectLatest: ShowToast is shown through the owner,
 * CloseSignal sets the given state to true, and any other event throws
 * NoWhenBranchMatchedException.
 */
package app.profile

import androidx.compose.runtime.MutableState
import app.store.storeLabels
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectStoreEvents(owner: UserProfileFragment, state: MutableState<Boolean>) {
    storeLabels(owner.store)
        .collectLatest { event ->
            when (event) {
                is ShowToast -> owner.showToast(event.message)
                CloseSignal -> {
                    state.value = true
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
}
