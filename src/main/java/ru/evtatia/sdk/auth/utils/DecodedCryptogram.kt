/*
 * Carries a session ticket with an optional initial vector and optional encrypted bytes. Equality
 * and hashing are overridden so that the byte arrays compare by content rather than by reference.
 */
package ru.evtatia.sdk.auth.utils

internal data class DecodedCryptogram(
    val sessionTicket: String,
    val initialVector: ByteArray?,
    val encryptedJson: ByteArray?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DecodedCryptogram
        if (sessionTicket != other.sessionTicket) return false
        // contentEquals treats two null arrays as equal, and hashCode uses contentHashCode so that
        // equal objects hash alike.
        if (!initialVector.contentEquals(other.initialVector)) return false
        if (!encryptedJson.contentEquals(other.encryptedJson)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sessionTicket.hashCode()
        result = 31 * result + initialVector.contentHashCode()
        result = 31 * result + encryptedJson.contentHashCode()
        return result
    }
}
