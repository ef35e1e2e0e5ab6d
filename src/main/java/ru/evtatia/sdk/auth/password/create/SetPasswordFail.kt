package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * Action carrying a ProcessError, unlike PasswordCreateFailure, which carries a Failure.
 */
internal data class SetPasswordFail(
    val error: ProcessError
) : PasswordCreateAction()
