/*
 * View state holding the typed password and an optional failure; with no arguments it starts with
 * an empty password and no error.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.model.FeatureFailure

internal class Content(
    val password: String = "",
    val error: FeatureFailure? = null
) : PasswordEnterViewState() {

    override fun toString() = "Content(password=$password, error=$error)"

    override fun equals(other: Any?) = this === other || other is Content
        && password == other.password
        && error == other.error

    /**
     * A null error adds 0, matching equals, which treats two null errors as equal.
     */
    override fun hashCode() = 31 * password.hashCode() + (error?.hashCode() ?: 0)
}
