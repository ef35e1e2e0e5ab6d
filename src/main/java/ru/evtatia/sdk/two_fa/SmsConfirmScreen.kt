package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import p2.y_2
import resources.ResourceProvider
import ru.evtatia.sdk.auth.qrAuth.navigation.NavigationActionHandler
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsTracker
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmViewModel
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmContent

// Navigation destination content that shows the SMS confirmation screen.
public class SmsConfirmScreen(
    private val config: Config,
    private val smsConfirmViewModel: SmsConfirmViewModel,
    private val resourceProvider: ResourceProvider,
    private val analyticsLogger: AnalyticsLogger?,
    private val onCloseClick: () -> Unit,
    private val onHelpClick: () -> Unit,
    private val navController: y_2
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val analyticsTracker = analyticsLogger?.let { SmsConfirmAnalyticsTracker(analyticsLogger) }
        val navigationHandler = remember(navController) {
            NavigationActionHandler(
                navController,
                2
            )
        }

        SmsConfirmContent(
            config = config,
            interactor = smsConfirmViewModel,
            resourceProvider = resourceProvider,
            analyticsTracker = analyticsTracker,
            navigationHandler = navigationHandler,
            onCloseClick = onCloseClick,
            onHelpClick = onHelpClick,
        )
    }
}
