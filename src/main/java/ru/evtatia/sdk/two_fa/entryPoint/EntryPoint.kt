package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.ProcessFailure

/**
 * The two-factor entry step: it asks which channels (SMS, e-mail, call) the process offers and
 * hands the list on to the confirmation screens. What its reducer (impl/EntryPointReducer) moves
 * between; both states keep the process id so a restart reloads the same process.
 */
object EntryPoint {

    sealed class State {
        abstract val processId: String

        data class Init(override val processId: String) : State()

        /** The channels could not be loaded; only a restart helps. */
        data class InitialError(override val processId: String, val failure: ProcessFailure) : State()
    }

    sealed class Action {
        data object LoadingContext : Action()
        data class LoadingContextSuccess(val context: AuthContext) : Action()
        data class LoadingContextFailed(val failure: ProcessFailure) : Action()
        data object RestartLoadingContext : Action()
    }

    sealed class Effect {
        /** Open the confirmation of the first channel the host can use among [availableSessionOptions]. */
        data class NavigateToConfirmation(val availableSessionOptions: List<SessionType>) : Effect()
    }
}
