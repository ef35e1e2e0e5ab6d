/*
 * Effect carrying an AuthProcess. Two effects are equal exactly when their processes are equal,
 * and they hash by that process.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.AuthProcess

internal class ShowNextStep(val process: AuthProcess) : PasswordEnterEffect() {
    override fun equals(other: Any?) = this === other || (other is ShowNextStep && process == other.process)

    override fun hashCode() = process.hashCode()

    override fun toString() = "ShowNextStep(process=$process)"
}
