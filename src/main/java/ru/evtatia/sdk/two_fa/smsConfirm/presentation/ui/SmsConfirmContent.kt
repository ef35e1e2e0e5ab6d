package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import resources.ResourceProvider
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsTracker
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor

/**
 * The SMS code step as the two-factor graph draws it (SmsConfirmScreen): the code step runs in
 * [SmsConfirmRoute] on the component's repository, a right code calls [onConfirmSuccess] and
 * Back closes the two-factor flow. The route reads its texts from the composition's resources;
 * it has no help action, so [navigationHandler] (help for a session type) is not reached from it.
 */
@Composable
internal fun SmsConfirmContent(
    config: Config,
    interactor: SmsConfirmInteractor?,
    resourceProvider: ResourceProvider,
    analyticsTracker: SmsConfirmAnalyticsTracker?,
    onConfirmClosed: () -> Unit,
    onConfirmSuccess: () -> Unit,
    navigationHandler: (SessionType) -> Unit,
) {
    BackHandler { onConfirmClosed() }
    LaunchedEffect(analyticsTracker) { analyticsTracker?.sendScreenShown() }
    SmsConfirmRoute(
        processId = config.processId,
        type = SessionType.SMS,
        repository = requireNotNull(interactor).api,
        onSuccess = { onConfirmSuccess() },
    )
}
