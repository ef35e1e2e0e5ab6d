/*
 * Wraps the client application info shown when the auth success screen is ready to ask for access.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.api.model.ApplicationInfo

/**
 * Auth success screen state.
 *
 * @param applicationInfo object with client application info.
 */
class ContentState(val applicationInfo: ApplicationInfo) : FinishingSuccessAction {
    /**
     * Value equality on applicationInfo alone, matching hashCode, so equal info yields equal
     * states.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentState) return false
        if (applicationInfo != other.applicationInfo) return false
        return true
    }

    override fun hashCode(): Int {
        return applicationInfo.hashCode()
    }

    override fun toString(): String =
        "Content(applicationInfo=$applicationInfo)"
}
