/*
 * Callback result wrapping a SessionIdResponseBody. Two results are equal exactly when their
 * bodies are equal, and the hash is the body's hash, so equality follows the body's own equals.
 */
package spay.payment

import spay.sdk.domain.model.response.SessionIdResponseBody

class SessionIdResult(
    val sessionIdResponseBody: SessionIdResponseBody,
) : Callback() {
    override fun toString(): String {
        return "SessionIdResult(sessionIdResponseBody=$sessionIdResponseBody)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionIdResult) return false

        if (sessionIdResponseBody != other.sessionIdResponseBody) return false

        return true
    }

    override fun hashCode(): Int {
        return sessionIdResponseBody.hashCode()
    }
}
