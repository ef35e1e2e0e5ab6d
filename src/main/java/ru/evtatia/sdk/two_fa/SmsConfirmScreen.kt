/*
 * Hosts the SMS confirmation step inside Compose navigation. The class keeps the interactor,
 * resources, optional logger, callbacks and navController. Its invoke method hands them to
 * SmsConfirmContent, together with an analytics tracker and a remembered handler that opens the
 * help route for a given session type.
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
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsTracker
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmContent

// Navigation destination content that shows the SMS confirmation screen.
public class SmsConfirmScreen(
    private val config: Config,
    private val smsConfirmComponent: SmsConfirmInteractor?,
    private val resourceMapper: ResourceProvider,
    private val analyticsLogger: AnalyticsLogger?,
    private val onConfirmClosed: () -> Unit,
    private val onConfirmSuccess: () -> Unit,
    private val navController: NavHostController
) {

    /**
     * Called on each recomposition. Only navigationHandler survives between calls, because it is
     * remembered and keyed on navController.
     */
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // When analyticsLogger is null, the tracker is null too and no SMS analytics object is
        // created.
        val analyticsTracker = analyticsLogger?.let { SmsConfirmAnalyticsTracker(analyticsLogger) }
        // Help for the session type opens over the code step.
        val navigationHandler = remember(navController) {
            { sessionType: SessionType -> navController.navigate(Route.ConfirmationHelp(sessionType)) }
        }

        // The interactor may be null as well. The close and success callbacks reach the content as
        // given, so the caller decides what happens after the step ends.
        SmsConfirmContent(
            config = config,
            interactor = smsConfirmComponent,
            resourceProvider = resourceMapper,
            analyticsTracker = analyticsTracker,
            navigationHandler = navigationHandler,
            onConfirmClosed = onConfirmClosed,
            onConfirmSuccess = onConfirmSuccess,
        )
    }
}
