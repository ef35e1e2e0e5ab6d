package app.store

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.flow.Flow

/** A store's one-shot labels as a flow, for the screens that collect them while shown. */
fun <Label : Any> storeLabels(store: Store<*, *, Label>): Flow<Label> = store.labels
