package app.flow

import kotlinx.coroutines.flow.Flow

/** The source collectItems gathers: the stream of updates it publishes as one growing list. */
interface CloseWindowContinuation {
    val updates: Flow<Any?>
}
