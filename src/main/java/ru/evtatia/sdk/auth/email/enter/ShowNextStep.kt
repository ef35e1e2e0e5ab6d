/*
 * Event to move to the next auth step with the process and entered email.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.AuthProcess

internal data class ShowNextStep(
    val process: AuthProcess,
    val email: String
) : EmailEnterEvent()
