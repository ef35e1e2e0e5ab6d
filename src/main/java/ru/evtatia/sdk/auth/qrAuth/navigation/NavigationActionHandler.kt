/*
 * A one-argument callback whose action is fixed by kind: it either navigates to a route built from
 * the argument or adds a popUpTo of the graph root to a NavOptionsBuilder.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayPollAction
import ru.evtatia.sdk.two_fa.Route
import ru.evtatia.sdk.two_fa.domain.SessionType

// Navigation callbacks; [kind] selects which action runs on the argument.
internal class NavigationActionHandler(
    private val navigator: NavController,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                // The nullable cast lets a null argument still open AuthFailure, with no failure
                // attached.
                val failure = argument as Failure?
                navigator.navigate(QrAuthRoute.AuthFailure(failure))
            }
            1 -> {
                val builder = argument as NavOptionsBuilder
                // Pops back to the navigation graph's own id, with the pop configured by
                // SberPayPollAction(14).
                builder.popUpTo(navigator.graph.id, SberPayPollAction(14))
            }
            2 -> {
                // This non-null cast throws if the argument is null or is not a SessionType.
                val sessionType = argument as SessionType
                navigator.navigate(Route.ConfirmationHelp(sessionType))
            }
            3 -> {
                val sessionType = argument as SessionType
                navigator.navigate(Route.ConfirmationHelp(sessionType))
            }
            else -> {
                val builder = argument as NavOptionsBuilder
                builder.popUpTo(navigator.graph.id, SberPayPollAction(15))
            }
        }
    }
}
