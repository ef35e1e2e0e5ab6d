package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * Effect for a ProcessError; a Failure goes through ShowFailure instead.
 */
internal data class ShowError(
    val error: ProcessError
) : PasswordCreateEffect()
