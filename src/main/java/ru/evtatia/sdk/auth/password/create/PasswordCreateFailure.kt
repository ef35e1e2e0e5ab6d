package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Action wrapping a Failure, unlike SetPasswordFail, which carries a ProcessError.
 */
internal data class PasswordCreateFailure(
    val failure: Failure
) : PasswordCreateAction()
