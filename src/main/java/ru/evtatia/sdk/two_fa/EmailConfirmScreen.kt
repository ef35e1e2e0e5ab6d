package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import p2.y_2
import resources.ResourceProvider
import ru.evtatia.sdk.auth.qrAuth.navigation.NavigationActionHandler
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmAnalyticsTracker
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContent

// Navigation destination content that shows the e-mail confirmation screen.
public class EmailConfirmScreen(
    private val analyticsLogger: AnalyticsLogger?,
    private val config: Config,
    private val viewModel: EmailConfirmViewModel,
    private val resourceProvider: ResourceProvider,
    private val navController: y_2,
    private val onBackClick: () -> Unit,
    private val onHelpClick: () -> Unit
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val analyticsTracker = analyticsLogger?.let { EmailConfirmAnalyticsTracker(analyticsLogger) }
        val navigationAction = remember(navController) { NavigationActionHandler(navController, 3) }
        EmailConfirmContent(
            config = config,
            viewModel = viewModel,
            resourceProvider = resourceProvider,
            analyticsTracker = analyticsTracker,
            navigationActionHandler = navigationAction,
            onBackClick = onBackClick,
            onHelpClick = onHelpClick,
        )
    }
}
