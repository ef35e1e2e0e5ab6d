package ru.evtatia.sdk.auth.api.registrationV2.api.method

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationEmailSetRequest(val email: String)

@Serializable
data class RegistrationPhoneSetRequest(val phone: String)

@Serializable
data class RegistrationPasswordSetRequest(val password: String)
