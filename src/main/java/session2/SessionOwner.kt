package session2

/** What a [SessionToken] can be made from: the owner's session id, kept beside the token's short id. */
interface SessionOwner {
    fun sessionId(): String
}
