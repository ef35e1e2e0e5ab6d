package app.flow

import androidx.compose.runtime.MutableState

/**
 * Collects every update of [getters] into one list and publishes that list through [m].
 */
internal suspend fun collectItems(getters: CloseWindowContinuation, m: MutableState<Any?>) {
    val items = ArrayList<Any?>()
    getters.updates.collect { item ->
        item?.let(items::add)
        m.value = items.toList()
    }
}
