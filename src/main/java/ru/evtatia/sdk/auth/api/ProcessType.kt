package ru.evtatia.sdk.auth.api

import kotlinx.serialization.Serializable

/**
 * Kind of server process a screen is serving. Screens are shared between processes (the same
 * e-mail confirmation serves login, registration and recovery), so they branch on this value to
 * pick the endpoint and the texts.
 */
@Serializable
enum class ProcessType {
    LOGIN,
    REGISTRATION,
    ENROLLMENT,
    PASSWORD_RECOVERY,
    RECOVERY_BY_PHONE,
    CHANGE_PASSWORD,
    CHANGE_PASSWORD_PHONE,
    CHANGE_EMAIL,
    CHANGE_PHONE,
    CHANGE_PHONE_EMAIL,
    CHANGE_PHONE_PHONE,
    /** A process the choose-account step continues by choosing the account (SelectActionHandler.continueProcess). */
    AUTHORIZATION,
}
