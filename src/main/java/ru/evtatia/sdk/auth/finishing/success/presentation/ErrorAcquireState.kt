/*
 * Auth error state holding only a failure text, returned by getFailure; equality, hash and text
 * form depend on that text alone, so equal texts give equal states.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

/**
 * Auth error screen state.
 */
class ErrorAcquireState(private val failure: String) : FinishingSuccessNotice {
    override fun getFailure(): String = failure


    override fun toString(): String =
        "ErrorAcquire(failure=$failure)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ErrorAcquireState) return false

        if (failure != other.failure) return false

        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }
}
