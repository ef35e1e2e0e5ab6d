package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.ProcessType

/**
 * Needs both process type and id; unlike ValidateBeforeSubmit, it has no expiry.
 */
internal data class Submit(
    val processType: ProcessType,
    val processId: String
) : PasswordCreateAction()
