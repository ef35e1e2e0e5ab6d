package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.exception.ProcessFailure
import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository

/**
 * Loads the auth context for the entry point.
 */
class EntryPointInteractor(
    private val repository: TwoFaSessionRepository
) {
    /**
     * Requests the auth context for [processId] and maps the result to an action.
     */
    suspend fun loadAuthContext(processId: String): EntryPoint.Action {
        // A failure must be a ProcessFailure; any other throwable makes this cast throw
        // ClassCastException.
        return repository.sendAuthCode(processId).fold(
            onSuccess = {
                EntryPoint.Action.LoadingContextSuccess(it)
            },
            onFailure = {
                EntryPoint.Action.LoadingContextFailed(it as ProcessFailure)
            }
        )
    }
}
