package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import resources.ResourceProvider
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmAnalyticsTracker
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmViewModel

/**
 * The e-mail code step as the two-factor graph draws it (EmailConfirmScreen): the step's reducer
 * runs in [EmailConfirmRoute] on the view model's repository, its help effect opens the help for
 * e-mail through [navigationActionHandler], a right code calls [onConfirmSuccess] and Back closes
 * the two-factor flow. The route reads its texts from the composition's resources.
 */
@Composable
internal fun EmailConfirmContent(
    config: Config,
    viewModel: EmailConfirmViewModel?,
    resourceProvider: ResourceProvider,
    analyticsTracker: EmailConfirmAnalyticsTracker?,
    navigationActionHandler: (SessionType) -> Unit,
    onConfirmClosed: () -> Unit,
    onConfirmSuccess: () -> Unit,
) {
    BackHandler { onConfirmClosed() }
    EmailConfirmRoute(
        processId = config.processId,
        repository = requireNotNull(viewModel).api,
        onSuccess = { onConfirmSuccess() },
        onHelp = navigationActionHandler,
        analyticsLogger = analyticsTracker,
    )
}
