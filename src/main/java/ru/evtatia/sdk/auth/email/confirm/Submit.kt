/*
 * Action with the process type and id; ConfirmLambda returns it for unexpired codes.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.ProcessType

internal data class Submit(
    val processType: ProcessType,
    val processId: String
) : ConfirmAction()
