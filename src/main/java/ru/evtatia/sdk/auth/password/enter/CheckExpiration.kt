/*
 * Event carrying a password with a process id, expiry time and process type. Equality compares all
 * four fields, and toString prints them, so two events built from the same values are
 * interchangeable.
 */
package ru.evtatia.sdk.auth.password.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

internal class CheckExpiration(
    val password: String,
    val processId: String,
    val expireAt: OffsetDateTime,
    val processType: ProcessType
) : PasswordEnterEvent() {

    /**
     * Folds the four field hashes with multiplier 31, over the same fields equals compares, so
     * equal events always hash alike.
     */
    override fun hashCode() = 31 * (31 * (31 * password.hashCode() + processType.hashCode()) + processId.hashCode()) +
        expireAt.hashCode()

    override fun equals(other: Any?) =
        this === other || other is CheckExpiration
            && password == other.password
            && processType == other.processType
            && processId == other.processId
            && expireAt == other.expireAt

    override fun toString() =
        "CheckExpiration(password=$password, processType=$processType, processId=$processId, expireAt=$expireAt)"
}
