/*
 * Renders the phone-call confirmation screen for one back stack entry. It passes on the config,
 * the optional interactor, the resource provider and the next session type read from the route.
 * Success and close go to the caller's callbacks. Each route the screen asks for is added to the
 * shared backStack list before the controller navigates to it.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import resources.ResourceProvider
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallAnalytics
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreen

internal class PhoneCallDestination(
    private val config: Config,
    private val phoneCallComponent: PhoneCallInteractor?,
    private val resourceMapper: ResourceProvider,
    private val analyticsLogger: AnalyticsLogger?,
    private val onConfirmClosed: () -> Unit,
    private val onConfirmSuccess: () -> Unit,
    private val backStack: MutableList<Route>,
    private val navController: NavHostController
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val route: Route.PhoneCall = backStackEntry.toRoute<Route.PhoneCall>()
        // Analytics is wired only when a logger is present, and otherwise the screen gets null. A
        // new PhoneCallAnalytics wrapper is created each time this composable runs.
        PhoneCallScreen(
            config = config,
            phoneCallComponent = phoneCallComponent,
            imageLoaderAdapter = resourceMapper,
            nextSessionType = route.nextSessionType,
            analytics = analyticsLogger?.let { PhoneCallAnalytics(it) },
            onConfirmClosed = { onConfirmClosed() },
            onConfirmSuccess = { onConfirmSuccess() },
            onAction = { action: Route ->
                backStack.add(action)
                navController.navigate(action)
            }
        )
    }
}
