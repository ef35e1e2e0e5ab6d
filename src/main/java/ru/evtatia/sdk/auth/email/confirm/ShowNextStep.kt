/*
 * Effect carrying the AuthProcess for the next step and the offersIsChecked flag.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.AuthProcess

internal data class ShowNextStep(val process: AuthProcess, val offersIsChecked: Boolean) : ConfirmEffect()
