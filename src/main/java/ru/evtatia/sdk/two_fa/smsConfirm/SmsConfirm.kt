package ru.evtatia.sdk.two_fa.smsConfirm

import ru.evtatia.sdk.two_fa.exception.ProcessFailure
import ru.evtatia.sdk.two_fa.api.model.SessionSmsApi

/**
 * The two-factor SMS code step's contract, as its click and field callbacks name it
 * (ActionDispatcher, EmailConfirmActionMapper); the step itself runs in
 * smsConfirm/presentation/ui/SmsConfirmRoute.
 */
object SmsConfirm {

    /** The step's states, as impl's state observer saves them under SmsConfirmKeys. */
    internal sealed class State {
        abstract val processId: String

        /** The progress indicator shows while the code is being checked. */
        val isEnabledProgressIndicator: Boolean get() = this is Confirm

        data class Init(override val processId: String) : State()
        data class InitialError(override val processId: String, val failure: ProcessFailure) : State()
        data class Content(override val processId: String, val session: SessionSmsApi, val confirmCode: String) : State()
        data class Confirm(override val processId: String, val session: SessionSmsApi, val confirmCode: String) : State()
        data class Error(override val processId: String, val session: SessionSmsApi, val confirmCode: String, val failure: ProcessFailure) : State()
    }

    sealed class Action {
        /** Raw input from the code field. */
        data class CodeChanged(val confirmCode: String) : Action()
        data object RestartSession : Action()
        data object ShowHelp : Action()
    }
}
