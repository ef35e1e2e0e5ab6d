package ru.evtatia.sdk.auth.login

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * The identifier was refused. An unknown account with auto enrollment starts the registration,
 * a too-frequent resend opens the wait sheet, anything else is a notice.
 */
data class ShowFailure(val failure: Failure) : LoginEffect()
