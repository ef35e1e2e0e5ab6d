package app.store

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow

/** A store's states as a flow (MVIKotlin's Store.states), as app/events/StartComponentJob.kt collects them. */
fun <State : Any> statesOf(store: Store<*, State, *>): Flow<State> = store.states
