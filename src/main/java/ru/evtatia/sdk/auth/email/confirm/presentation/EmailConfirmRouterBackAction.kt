/*
 * Wraps an AuthRouter as a no-argument callback that asks the router to go back when invoked.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

class EmailConfirmRouterBackAction(
    private val receiver: AuthRouter
) : () -> Unit {
    override fun invoke() {
        receiver.back()
    }
}
