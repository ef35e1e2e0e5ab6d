package viewmodel

import kotlinx.coroutines.flow.Flow

/**
 * A screen's store as its route sees it: the states to draw, the one-off effects to play, the
 * failures no effect covers, and [send] for the user's actions.
 */
interface ScreenViewModel<S, A, E> {
    val states: Flow<S>
    val effects: Flow<E>
    val exceptions: Flow<Throwable>

    fun send(action: A)
}
