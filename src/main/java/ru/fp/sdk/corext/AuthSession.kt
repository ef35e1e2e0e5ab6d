/*
 * Holds a user's name, token and roles, with a creation time and a random session id set once at
 * construction.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class AuthSession(
    val userName: String,
    val token: String,
    val roles: Set<String>
) : Identifiable {
    /**
     * These are body properties, so the generated equals ignores them and copy() gives the new
     * instance fresh values.
     */
    val createdAt: Long = System.currentTimeMillis()

    @JvmField
    val sessionId: String = UUID.randomUUID().toString()

    override fun getSessionId(): String = sessionId

    override fun hashCode(): Int =
        ((userName.hashCode() * 31 + token.hashCode()) * 31 + roles.hashCode()) * 31

    override fun toString(): String = UUID.randomUUID().toString()
}
