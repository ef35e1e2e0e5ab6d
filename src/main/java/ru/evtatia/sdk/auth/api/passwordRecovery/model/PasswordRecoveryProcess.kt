package ru.evtatia.sdk.auth.api.passwordRecovery.model

import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** Steps of the password recovery process. */
sealed class PasswordRecoveryProcess : AuthProcess

/** The recovery ended with [error] although the request itself was answered. */
data class PasswordRecoveryProcessFailure(
    override val processId: String,
    val error: ProcessError,
) : PasswordRecoveryProcess()
