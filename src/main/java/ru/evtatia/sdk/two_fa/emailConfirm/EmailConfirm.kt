package ru.evtatia.sdk.two_fa.emailConfirm

import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.exception.ProcessFailure

/**
 * The e-mail code step of the two-factor SDK: what its reducer (impl/EmailConfirmReducer) moves
 * between. Every state keeps the process id, so a restart reuses the same process.
 */
object EmailConfirm {

    sealed class State {
        abstract val processId: String

        /** The progress indicator shows while the code is being checked (saved by EmailConfirmStateObserver). */
        val isEnabledProgressIndicator: Boolean get() = this is Confirm

        /** Waiting for the session to start (the code to be sent). */
        data class Init(override val processId: String) : State()

        /** The session could not start; only a restart helps. */
        data class InitialError(override val processId: String, val failure: ProcessFailure) : State()

        /** The code is being typed; confirm is enabled once it is complete. */
        data class Content(
            override val processId: String,
            val session: SessionEmail,
            val confirmCode: String,
            val enableConfirmAction: Boolean,
        ) : State()

        /** The code was sent for checking. */
        data class Confirm(
            override val processId: String,
            val session: SessionEmail,
            val confirmCode: String,
        ) : State()

        /** The code was rejected; [failure] is shown until the code is edited. */
        data class Error(
            override val processId: String,
            val session: SessionEmail,
            val confirmCode: String,
            val failure: ProcessFailure,
        ) : State()
    }

    sealed class Action {
        data class SessionStartSuccess(val session: SessionEmail) : Action()
        data class SessionStartFail(val failure: ProcessFailure) : Action()
        data object RestartSession : Action()

        /** Raw input from the code field. */
        data class CodeChanged(val confirmCode: String) : Action()

        /** The input checked against the session's code length. */
        data class UpdateCode(val confirmCode: String, val enableConfirmAction: Boolean) : Action()
        data object ConfirmCode : Action()
        data object ShowHelp : Action()
        data object ConfirmSuccess : Action()

        /** The server rejected the code; [attemptsLeft] is its new count. */
        data class ConfirmFail(val failure: ProcessFailure, val attemptsLeft: Int) : Action()
        data class TechnicalFailure(val failure: ProcessFailure) : Action()

        /** The screen's analytics event at the route's start (SendScreenAnalyticsEffect); the logger sees it. */
        data class SendAnalyticsForScreen(val processType: ru.evtatia.sdk.auth.api.ProcessType) : Action()
    }

    sealed class Effect {
        data object NavigateToHelp : Effect()
        data object FinishWithSuccess : Effect()
        data class ShowFailure(val failure: ProcessFailure) : Effect()
    }

    /** Sees every (state, action) pair before the reducer handles it. */
    fun interface AnalyticsLogger {
        operator fun invoke(state: State, action: Action)
    }
}
