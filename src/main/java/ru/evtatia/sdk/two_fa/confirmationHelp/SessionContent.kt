/*
 * Pairs a session type with an action-visibility flag, with value equality written out by hand.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp

import ru.evtatia.sdk.two_fa.domain.SessionType

internal class Content(
    val sessionType: SessionType,
    val isActionVisible: Boolean,
) {

    /**
     * Mixes both fields with the usual multiplier of 31, so instances that equals accepts hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = sessionType.hashCode()
        result = 31 * result + isActionVisible.hashCode()
        return result
    }

    override fun toString(): String =
        "Content(sessionType=$sessionType, isActionVisible=$isActionVisible)"

    /**
     * Equal only to another Content whose session type and flag both match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Content) return false

        if (sessionType != other.sessionType) return false
        if (isActionVisible != other.isActionVisible) return false

        return true
    }
}
