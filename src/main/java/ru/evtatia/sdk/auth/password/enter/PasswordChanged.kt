/*
 * Event carrying a typed password. It is compared and hashed by that string alone, so identical
 * input yields equal events.
 */
package ru.evtatia.sdk.auth.password.enter

internal class PasswordChanged(val password: String) : PasswordEnterEvent() {
    override fun toString() = "PasswordChanged(password=$password)"

    override fun equals(other: Any?) = this === other || (other is PasswordChanged && password == other.password)

    override fun hashCode() = password.hashCode()
}
