/*
 * Turns the router into a no-argument callback that navigates back when invoked.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

internal class AuthRouterCallback(private val router: AuthRouter) : () -> Unit {
    override fun invoke() {
        router.back()
    }
}
