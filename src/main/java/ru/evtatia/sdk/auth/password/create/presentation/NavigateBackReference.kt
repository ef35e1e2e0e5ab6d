/*
 * Wraps an AuthRouter as a no-argument function, so each call simply performs the router's back
 * navigation.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

class NavigateBackReference(private val receiver: AuthRouter) : () -> Unit {

    override operator fun invoke() {
        receiver.back()
    }
}
