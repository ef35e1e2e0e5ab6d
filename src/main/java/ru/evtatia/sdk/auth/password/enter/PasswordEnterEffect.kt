package ru.evtatia.sdk.auth.password.enter

/**
 * Common type of the one-off effects (navigation, error notices) the screen plays in
 * password.enter; handlers switch over the subclasses in this package.
 */
sealed class PasswordEnterEffect {
    /** The process expired: the route asks whether to start again (its reset dialog). */
    data object ShowLoading : PasswordEnterEffect()

    /** The auth center sends the user to technical support: the support e-mail opens. */
    data object ShowSupport : PasswordEnterEffect()
}
