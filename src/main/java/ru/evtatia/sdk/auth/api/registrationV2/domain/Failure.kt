/*
 * Registration step reporting a failure, with process id, back-stack flag and a
 * RegistrationProcessError.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.model.RegistrationProcessError

public data class Failure(
    override val id: String,
    val addToBackStack: Boolean,
    val error: RegistrationProcessError,
) : RegistrationProcess()
