package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.ProcessType

/**
 * Action carrying only the process type, so equality compares that alone.
 */
internal data class DisplayPassword(
    val processType: ProcessType
) : PasswordCreateAction()
