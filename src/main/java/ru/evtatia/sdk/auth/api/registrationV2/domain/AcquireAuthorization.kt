/*
 * Registration step asking for authorization, with process id and back-stack flag.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

public data class AcquireAuthorization(
    override val id: String,
    val addToBackStack: Boolean
) : RegistrationProcess()
