/*
 * Pairs a RegistrationProcess step with a nullable tmxSessionId.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

public data class RegistrationInit(
    val registrationProcess: RegistrationProcess,
    val tmxSessionId: String?
)
