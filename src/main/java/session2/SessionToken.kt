/*
 * Holds a session id and a short id, which are taken from a SessionOwner, given directly, or
 * generated at random.
 */
package session2

import java.security.SecureRandom

class SessionToken {

    // Which constructor built this token; only tokens built from an owner format themselves in toString.
    val kind: Int
    val sessionId: String
    val shortId: String

    constructor(sessionId: String, shortId: String) {
        kind = 2
        this.sessionId = sessionId
        this.shortId = shortId
    }

    constructor(owner: SessionOwner, shortId: String) {
        kind = 0
        this.sessionId = owner.sessionId()
        this.shortId = shortId
    }

    constructor(owner: SessionOwner, shortIdFmt: String, formatArgs: Array<Any>) {
        kind = 0
        this.sessionId = owner.sessionId()
        // The arguments are spread into String.format, so a pattern like "p%d" with [7] gives
        // shortId "p7".
        shortId = String.format(shortIdFmt, *formatArgs)
    }

    /**
     * Kind 1: each loop appends one hex digit from nextInt(16), giving 32 digits for sessionId and
     * 16 for shortId; a draw of 11 appends "b".
     */
    constructor() {
        kind = 1
        val random = SecureRandom()
        var i = 0
        val builder1 = StringBuilder()
        while (i < 32) {
            builder1.append(Integer.toHexString(random.nextInt(16)))
            ++i
        }
        sessionId = builder1.toString()
        var builder = StringBuilder()
        i = 0
        while (i < 16) {
            builder.append(Integer.toHexString(random.nextInt(16)))
            ++i
        }
        shortId = builder.toString()
    }

    override fun toString(): String {
        return when (kind) {
            // An owner token with sessionId "s1" and shortId "a" prints "<s1>: a".
            0 -> "<" + sessionId + ">: " + shortId
            else -> super.toString()
        }
    }
}
