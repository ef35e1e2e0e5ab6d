/*
 * Holds only the reducer; each invocation passes NavigateToHelp to its navigator, with no result.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class NavigateToHelpFlow(
    val dependencies: EmailConfirmReducer
) : suspend () -> Unit {
    override suspend fun invoke() {
        dependencies.navigator(EmailConfirm.Effect.NavigateToHelp)
    }
}
