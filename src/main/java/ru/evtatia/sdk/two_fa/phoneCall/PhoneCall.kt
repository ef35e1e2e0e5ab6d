package ru.evtatia.sdk.two_fa.phoneCall

import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.ProcessFailure

/**
 * The phone-call code step of the two-factor SDK: what its reducer (impl/PhoneCallReducer) moves
 * between. Every state keeps the process id and the channel to offer next ([nextSessionType])
 * when the call does not come.
 */
object PhoneCall {

    sealed class State {
        abstract val processId: String

        /** The progress indicator shows while the code is being checked (saved by EmailConfirmStateObserver). */
        val isEnabledProgressIndicator: Boolean get() = this is Confirm
        abstract val nextSessionType: SessionType

        data class Init(override val processId: String, override val nextSessionType: SessionType) : State()

        data class InitialError(
            override val processId: String,
            val failure: ProcessFailure,
            override val nextSessionType: SessionType,
        ) : State()

        data class Content(
            override val processId: String,
            val session: SessionPhoneCall,
            val code: String,
            override val nextSessionType: SessionType,
        ) : State()

        data class Confirm(
            override val processId: String,
            val session: SessionPhoneCall,
            val code: String,
            override val nextSessionType: SessionType,
        ) : State()

        /** The code was rejected; [confirmationError] shows until the code is edited. */
        data class Error(
            override val processId: String,
            val session: SessionPhoneCall,
            val code: String,
            val confirmationError: ProcessFailure,
            override val nextSessionType: SessionType,
        ) : State()
    }

    sealed class Action {
        data class SessionStartSuccess(val session: SessionPhoneCall) : Action()
        data class SessionStartFail(val failure: ProcessFailure) : Action()
        data object RestartSession : Action()
        data class CodeChanged(val code: String) : Action()
        data class UpdateCode(val code: String) : Action()
        data class ConfirmCode(val code: String) : Action()
        data object ConfirmSuccess : Action()
        data class ConfirmFail(val failure: ProcessFailure, val attemptsLeft: Int) : Action()
        data class TechnicalFail(val failure: ProcessFailure) : Action()
        data object NextAvailableSession : Action()
        data object ForwardToNextAvailableSession : Action()
    }

    sealed class Effect {
        data object ConfirmSuccess : Effect()
        data class ShowFailure(val failure: ProcessFailure) : Effect()
        data class ShowNextSession(val sessionType: SessionType) : Effect()
    }

    /** Sees every (state, action) pair before the reducer handles it. */
    fun interface AnalyticsLogger {
        operator fun invoke(state: State, action: Action)
    }
}
