package ru.evtatia.sdk.auth.api.registrationV2.domain

/**
 * A step of the registration process as the screens see it; [id] is the process id every later
 * registration call names.
 */
sealed class RegistrationProcess {
    abstract val id: String
}
