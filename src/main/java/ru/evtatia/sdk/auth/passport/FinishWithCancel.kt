/*
 * Passport command that carries an optional Failure, compared, hashed and printed by that failure
 * alone.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Because failure defaults to null, every instance built with no argument equals every other such
 * instance and hashes to 0.
 */
internal class FinishWithCancel(val failure: Failure? = null) : PassportCommand() {
    override fun toString() = "FinishWithCancel(failure=$failure)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishWithCancel) return false
        if (failure != other.failure) return false
        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }
}
