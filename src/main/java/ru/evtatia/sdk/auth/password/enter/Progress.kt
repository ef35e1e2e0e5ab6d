/*
 * View state holding only a password string. It is compared and hashed by that string alone.
 */
package ru.evtatia.sdk.auth.password.enter

internal class Progress(val password: String) : PasswordEnterViewState() {
    override fun toString() = "Progress(password=$password)"

    override fun equals(other: Any?) = this === other || (other is Progress && password == other.password)

    override fun hashCode() = password.hashCode()
}
