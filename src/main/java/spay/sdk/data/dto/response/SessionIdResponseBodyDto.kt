package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.SessionIdResponseBody

/** The session answer as the gateway's JSON carries it; a session without an id is no session. */
internal data class SessionIdResponseBodyDto(val sessionId: String?, val orderId: String?) {
    fun toModel(): SessionIdResponseBody? = sessionId?.let { SessionIdResponseBody(it, orderId) }
}
