package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Effect for a Failure; a ProcessError goes through ShowError instead.
 */
internal data class ShowFailure(
    val failure: Failure
) : PasswordCreateEffect()
