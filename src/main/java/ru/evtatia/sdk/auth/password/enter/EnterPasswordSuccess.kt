/*
 * Event carrying an AuthProcess. Equality, hash and text all delegate to that process, so its own
 * equals decides duplicates.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.AuthProcess

internal class EnterPasswordSuccess(val process: AuthProcess) : PasswordEnterEvent() {

    override fun equals(other: Any?) = this === other || (other is EnterPasswordSuccess && process == other.process)

    override fun hashCode() = process.hashCode()

    override fun toString() = "EnterPasswordSuccess(process=$process)"
}
