package ru.fp.sdk.corext

import java.util.UUID

/**
 * Equality and hashCode use only name, not createdAt or token.
 */
data class SessionToken3(val name: String) : HashCombiner {
    val createdAt = System.currentTimeMillis()

    @JvmField
    val token = UUID.randomUUID().toString()

    override fun getToken(): String = token
    /**
     * Returns a new random value on every call, never token.
     */
    override fun toString(): String = UUID.randomUUID().toString()
}
