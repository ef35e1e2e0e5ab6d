/*
 * Pairs an authorization string with a session-id request body as a value object. equals checks
 * identity first and then compares both fields, hashCode combines the two hashes, and toString
 * prints both values.
 */
package spay.payment

import spay.sdk.domain.model.request.SessionIdRequestBody

internal class SessionIdRequestParams(val authorization: String, val sessionIdRequestBody: SessionIdRequestBody) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SessionIdRequestParams) {
            return false
        }
        if (authorization != other.authorization) {
            return false
        }
        if (sessionIdRequestBody != other.sessionIdRequestBody) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Multiplying by 31 makes the field order count: hashes 2 and 5 give 2*31+5 = 67, and
        // larger values wrap as Int overflow.
        var i = authorization.hashCode() * 31
        return i + sessionIdRequestBody.hashCode()
    }

    override fun toString(): String {
        return "GetSessionIdUseCaseRequestParams(authorization=" + authorization + ", sessionIdRequestBody=" + sessionIdRequestBody + ")"
    }
}
