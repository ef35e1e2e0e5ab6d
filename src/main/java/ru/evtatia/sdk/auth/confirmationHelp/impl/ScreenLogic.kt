package ru.evtatia.sdk.auth.confirmationHelp.impl

import ru.evtatia.sdk.march.ReducerResult

/**
 * The reducer of the steps whose logic no file shows (kind 0 confirmation help, 1 the e-mail step's
 * dialog, 2 the OAuth failure): each action keeps the state and starts no command.
 */
class ScreenLogic(
    private val stateHandler: suspend (Any?) -> Any?,
    private val effectHandler: suspend (Any?) -> Unit,
    private val kind: Int,
) : (Any?, Any?) -> ReducerResult<Any?, Any?> {
    override fun invoke(state: Any?, action: Any?): ReducerResult<Any?, Any?> = ReducerResult(emptyList(), state)
}
