/*
 * Emits the final outcome of account selection. Case 0 sends SelectionDone and any other case
 * sends SelectionCancelled to the SelectState handler held in scope.first, returning whatever that
 * handler returns.
 */
package ru.evtatia.sdk.auth.select.impl

import app.flow3.ActionReducer
import handler.ActionHandler
import ru.evtatia.sdk.auth.select.SelectState
import ru.evtatia.sdk.auth.select.SelectionCancelled
import ru.evtatia.sdk.auth.select.SelectionDone

internal class SelectionEffect(
    private val case: Int,
    private val scope: ActionReducer
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = when (case) {
        0 -> emitDone()
        else -> emitCancelled()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun emitDone() = (scope.first as ActionHandler<SelectState>)(
        SelectionDone
    )

    @Suppress("UNCHECKED_CAST")
    private suspend fun emitCancelled() = (scope.first as ActionHandler<SelectState>)(
        SelectionCancelled
    )
}
