/*
 * Shows the confirmation help screen for the session type carried in the route, with the help
 * action's visibility taken from config. Its button goes back by popping the navigation stack.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreen

internal class ConfirmationHelpDestination(
    private val config: Config,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // toRoute decodes the typed route arguments stored in this back stack entry.
        val route: Route.ConfirmationHelp = backStackEntry.toRoute<Route.ConfirmationHelp>()

        ConfirmationHelpScreen(
            sessionType = route.sessionType,
            confirmationHelpActionVisible = config.confirmationHelpActionVisible,
            onButtonButtonClicked = { navController.popBackStack() }
        )
    }
}
