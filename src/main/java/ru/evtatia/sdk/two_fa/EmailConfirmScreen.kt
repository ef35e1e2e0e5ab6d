/*
 * Hosts the e-mail confirmation step inside Compose navigation. The class keeps its dependencies
 * and the close and success callbacks, and invoke passes them to EmailConfirmContent. Along the
 * way it adds an analytics tracker and a handler that pushes the help route.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import resources.ResourceProvider
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmAnalyticsTracker
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContent

// Navigation destination content that shows the e-mail confirmation screen.
public class EmailConfirmScreen(
    private val analyticsLogger: AnalyticsLogger?,
    private val config: Config,
    private val emailConfirmComponent: EmailConfirmViewModel?,
    private val resourceMapper: ResourceProvider,
    private val navController: NavHostController,
    private val onConfirmClosed: () -> Unit,
    private val onConfirmSuccess: () -> Unit
) {
    /**
     * Runs on each recomposition, but only the navigation lambda is remembered. It is keyed on
     * navController, so it keeps its identity until a different controller is passed.
     */
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A new tracker is built on every composition, and null goes on when no logger was
        // supplied.
        val analyticsTracker = analyticsLogger?.let { EmailConfirmAnalyticsTracker(analyticsLogger) }
        // Help for the session type opens over the code step.
        val navigationAction = remember(navController) {
            { sessionType: SessionType -> navController.navigate(Route.ConfirmationHelp(sessionType)) }
        }
        // The close and success callbacks pass through unchanged, so whoever built this screen
        // decides what leaving or finishing does.
        EmailConfirmContent(
            config = config,
            viewModel = emailConfirmComponent,
            resourceProvider = resourceMapper,
            analyticsTracker = analyticsTracker,
            navigationActionHandler = navigationAction,
            onConfirmClosed = onConfirmClosed,
            onConfirmSuccess = onConfirmSuccess,
        )
    }
}
