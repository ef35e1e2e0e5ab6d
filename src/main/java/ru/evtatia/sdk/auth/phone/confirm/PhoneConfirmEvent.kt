package ru.evtatia.sdk.auth.phone.confirm

import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.model.Failure

/** The code step's one-off effects: navigation, notices, dialogs. */
sealed class PhoneConfirmEvent

/** Open the step [nextStep] names (ConfirmInputEffect builds it by that name; the handlers read [process]). */
internal data class ShowNextStep(val nextStep: AuthProcess) : PhoneConfirmEvent() {
    val process: AuthProcess get() = nextStep
}

/** A notice for a failure that is not about the code itself. */
internal data class ShowFailure(val failure: Failure) : PhoneConfirmEvent()

/** The process expired under the user: the screen offers to start over. */
internal data object ConfirmCodeSent : PhoneConfirmEvent()

/** The process can no longer go on: the flow closes. */
internal data object ConfirmCodeExpired : PhoneConfirmEvent()

/** The help page. */
internal data object ConfirmClosed : PhoneConfirmEvent()
