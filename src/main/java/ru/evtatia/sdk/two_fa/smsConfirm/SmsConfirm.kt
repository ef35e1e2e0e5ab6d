package ru.evtatia.sdk.two_fa.smsConfirm

/**
 * The two-factor SMS code step's contract, as its click and field callbacks name it
 * (ActionDispatcher, EmailConfirmActionMapper); the step itself runs in
 * smsConfirm/presentation/ui/SmsConfirmRoute.
 */
object SmsConfirm {

    sealed class Action {
        /** Raw input from the code field. */
        data class CodeChanged(val confirmCode: String) : Action()
        data object RestartSession : Action()
        data object ShowHelp : Action()
    }
}
