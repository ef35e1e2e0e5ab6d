package ru.evtatia.sdk.two_fa.domain

import kotlinx.serialization.Serializable

/**
 * Channel of a two-factor session. The server may name a channel this SDK does not know;
 * UNKNOWN_ENUM stands for it, so the help screen can still be shown.
 */
@Serializable
enum class SessionType {
    SMS,
    EMAIL,
    PHONE_CALL,
    UNKNOWN_ENUM,
}
