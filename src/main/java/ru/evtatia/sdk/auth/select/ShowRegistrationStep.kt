/*
 * Selection state carrying the SetEmail process that opens registration.
 */
package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.registrationV2.domain.SetEmail

internal data class ShowRegistrationStep(
    val registrationProcess: SetEmail
) : SelectState()
