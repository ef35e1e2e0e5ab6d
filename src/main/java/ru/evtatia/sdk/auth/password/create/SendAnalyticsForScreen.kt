package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.ProcessType

/**
 * Action for screen analytics, parameterised only by the process type.
 */
internal data class SendAnalyticsForScreen(
    val processType: ProcessType
) : PasswordCreateAction()
