/*
 * Auth error state holding an access token and a failure text; getFailure exposes the text, and
 * equality uses both fields.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

/**
 * Auth error screen state.
 */
class ErrorAccountState(val accessToken: String, private val failure: String) : FinishingSuccessNotice {
    override fun getFailure(): String = failure


    override fun toString(): String =
        "ErrorAccount(accessToken=$accessToken, failure=$failure)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ErrorAccountState) return false

        if (accessToken != other.accessToken) return false
        if (failure != other.failure) return false

        return true
    }

    /**
     * Combines both field hashes with the usual 31 multiplier, e.g. token hash 1 and failure hash
     * 2 give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + failure.hashCode()
        return result
    }
}
