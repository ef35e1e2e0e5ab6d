/*
 * Folds editor messages into the page state: Loading sets the loading flag, a loaded page replaces
 * the page and clears it, and BlockSelectionNeeded sets or clears the open sheet.
 */
package app.flow3

import com.arkivanov.mvikotlin.core.store.Reducer

class CustomPageReducer : Reducer<CustomPageState, CustomPageMsg> {
    override fun CustomPageState.reduce(msg: CustomPageMsg): CustomPageState = when (msg) {
        Loading -> copy(loading = true)
        is PageLoadStarted -> copy(page = msg.page, loading = false)
        // Locking closes any open sheet in the same step.
        is EditingLockChanged -> copy(editingLocked = msg.isLocked, pending = if (msg.isLocked) null else pending)
        is BlockSelectionNeeded -> copy(pending = msg.pending)
    }
}
