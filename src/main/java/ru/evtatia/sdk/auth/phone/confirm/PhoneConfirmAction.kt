package ru.evtatia.sdk.auth.phone.confirm

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Common type of the actions the code step feeds its reducer in phone.confirm. Open (not sealed)
 * so the Java click handlers of the screen can build them.
 */
abstract class PhoneConfirmAction

/** The typed code, with what the check needs: the length to wait for and the process's expiry. */
internal data class CodeChanged(
    val value: String,
    val secretLength: Int,
    val expireAt: OffsetDateTime,
    val processId: String,
    val processType: ProcessType,
) : PhoneConfirmAction()

/** The code is not complete yet; nothing is sent. */
internal data class CodeInvalid(val value: String) : PhoneConfirmAction()

/** A complete code within the process's lifetime: it goes to the server. */
internal data class CodeValid(
    val value: String,
    val processId: String,
    val processType: ProcessType,
) : PhoneConfirmAction()

/** A complete code, but the process expired: nothing is sent. */
internal data object ConfirmIdle : PhoneConfirmAction()

/** "Send again". */
data class Retry(val processType: ProcessType, val processId: String) : PhoneConfirmAction()

/** "No access to this phone" (the change processes). */
data class Forgot(val processType: ProcessType, val processId: String) : PhoneConfirmAction()

/** The server took the code (or sent a new one): [process] is the next step. */
internal data class ConfirmPhoneSuccess(val process: AuthProcess) : PhoneConfirmAction()

/** The server refused the code (wrong, expired, too many attempts...). */
internal data class ConfirmPhoneFail(val failure: Failure) : PhoneConfirmAction()

/** The change process goes on without this phone. */
internal data class ForgotPhoneSuccess(val process: AuthProcess) : PhoneConfirmAction()

/** No answer could be had (network, server error). */
internal data class TechnicalError(val failure: Failure) : PhoneConfirmAction()
