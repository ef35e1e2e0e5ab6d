/*
 * Registration step requiring 2FA by phone, carrying its authProcessId.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

public data class Require2faPhone(
    override val id: String,
    val addToBackStack: Boolean,
    val authProcessId: String
) : RegistrationProcess()
