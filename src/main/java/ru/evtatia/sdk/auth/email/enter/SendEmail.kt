/*
 * Screen action asking to send the email for the process with this type and id.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.ProcessType

internal data class SendEmail(
    val processType: ProcessType,
    val processId: String
) : ScreenAction()
