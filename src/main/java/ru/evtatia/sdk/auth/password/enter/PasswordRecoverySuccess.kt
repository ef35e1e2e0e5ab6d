/*
 * Event carrying a PasswordRecoveryProcess. Equality and hash follow that process object, so its
 * own equals decides whether two events count as duplicates.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

internal class PasswordRecoverySuccess(val process: PasswordRecoveryProcess) : PasswordEnterEvent() {

    override fun equals(other: Any?) = this === other || (other is PasswordRecoverySuccess && process == other.process)

    override fun hashCode() = process.hashCode()

    override fun toString() = "PasswordRecoverySuccess(process=$process)"
}
