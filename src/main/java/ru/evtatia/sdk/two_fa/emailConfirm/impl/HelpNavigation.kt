/*
 * Invoking it sends the NavigateToHelp effect to the reducer's navigator and returns nothing.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class HelpNavigation(
    val dependencies: EmailConfirmReducer
) : suspend () -> Unit {
    override suspend fun invoke() {
        dependencies.navigator(EmailConfirm.Effect.NavigateToHelp)
    }
}
