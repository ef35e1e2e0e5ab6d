package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The request broke a rule of the service (the QR sign-in timed out). */
@Serializable
@SerialName("RulesViolationFailure")
class RulesViolationFailure : Failure() {
    override fun equals(other: Any?): Boolean = other is RulesViolationFailure
    override fun hashCode(): Int = 7
    override fun toString(): String = "RulesViolationFailure"
}
