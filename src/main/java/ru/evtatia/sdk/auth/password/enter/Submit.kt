/*
 * Event bundling a password, process id and process type. Unlike CheckExpiration, it carries no
 * expiry time, and value equality covers all three fields.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.ProcessType

internal class Submit(
    val password: String,
    val processId: String,
    val processType: ProcessType
) : PasswordEnterEvent() {

    override fun toString() = "Submit(password=$password, processType=$processType, processId=$processId)"

    override fun equals(other: Any?) = this === other ||
        other is Submit
        && password == other.password
        && processType == other.processType
        && processId == other.processId

    /**
     * Combines the three field hashes with multiplier 31 in the same order used in toString. Equal
     * submits therefore always share a hash.
     */
    override fun hashCode() = 31 * (31 * password.hashCode() + processType.hashCode()) + processId.hashCode()
}
