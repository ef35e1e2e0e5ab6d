package ru.evtatia.sdk.auth.api.registrationV2.api.method

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationEmailSetRequest(val email: String)

/** The number without its country code, and that code (SetPhoneCoroutine sends both). */
@Serializable
data class RegistrationPhoneSetRequest(val countryCode: String, val phone: String)

@Serializable
data class RegistrationPasswordSetRequest(val password: String)
