/*
 * Renders the phone confirmation code screen from a ConfirmState snapshot and forwards user
 * actions to the caller's callbacks. PhoneConfirmScreen owns the scroll and snackbar state: it
 * passes the same scroll state to PhoneConfirmBody and derives the top bar's scrolled flag from
 * it. It also routes each notice from the incoming flow into a snackbar. PhoneConfirmBody reads
 * every displayed value from PhoneConfirmContent, and its isProgress flag both disables the inputs
 * and shows the loading indicator. The show* helpers draw the centered title, description and
 * error texts, each with its own test tag.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import button.ForgotButton
import code.CodeInput
import kotlinx.coroutines.flow.Flow
import effects.CollectEffect
import notice.Notice
import notice.NoticeSnackbarHost
import notice.rememberNoticeHost
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.phone.countries.presentation.ResendCodeButton
import ru.evtatia.sdk.auth.ui.compose.LoadingIndicator
import ru.evtatia.sdk.auth.ui.compose.AuthTheme

@Composable
internal fun PhoneConfirmScreen(
    state: ConfirmState,
    notices: Flow<Notice>,
    processType: ProcessType,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onReload: () -> Unit,
    onValueChange: (String) -> Unit,
    onHelpClick: () -> Unit,
    onForgot: () -> Unit
) {
    // Remembered so the same host state survives recomposition, since both the notice controller
    // and NoticeSnackbarHost must share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeController = rememberNoticeHost(snackbarHostState)
    // Hoisted to the screen level because the body's verticalScroll writes this position and the
    // top bar's isScrolled flag reads it.
    val scrollState = rememberScrollState()
    // Becomes true once the content has been scrolled away from the top
    val isScrolled = remember { derivedStateOf { scrollState.value > 0 } }
    // Every Notice emitted by the flow is passed to noticeController.show, which displays it
    // through the snackbar host set up below.
    CollectEffect(notices) { notice -> noticeController.show(notice) }
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            PhoneConfirmTopBar(
                onBack = onBack,
                isScrolled = isScrolled.value,
                productType = productType,
                state = state,
                onHelpClick = onHelpClick
            )
        },
        snackbarHost = { NoticeSnackbarHost(snackbarHostState, noticeController) },
        backgroundColor = AuthTheme.colors.background.main
    ) {
        // For any other ConfirmState, only the top bar and the snackbar host are drawn, and the
        // content area stays empty.
        if (state is PhoneConfirmContent) {
            PhoneConfirmBody(
                scrollState = scrollState,
                content = state,
                processType = processType,
                onValueChange = onValueChange,
                onRetry = onReload,
                onForgot = onForgot
            )
        }
    }
}

@Composable
internal fun PhoneConfirmBody(
    scrollState: ScrollState,
    content: PhoneConfirmContent,
    processType: ProcessType,
    onValueChange: (String) -> Unit,
    onRetry: () -> Unit,
    onForgot: () -> Unit
) {
    // This one flag is passed as enabled to both CodeInput and ResendCodeButton. While a request
    // is in progress, the user gets disabled controls for both typing and resending.
    val enabled = !content.isProgress
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = AuthTheme.dimens.spaceM),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(modifier = Modifier) {
            showTitle(text = stringResource(id = R.string.auth_phone_confirm_title))
            // Each edit is forwarded unchanged to onValueChange. The displayed value comes back
            // only through content.confirmCode, so the caller must update the state for typed
            // digits to appear.
            CodeInput(
                value = content.confirmCode,
                modifier = Modifier
                    .padding(top = AuthTheme.dimens.spaceXl)
                    .testTag("PhoneConfirmTestTags.smsCodeInput"),
                codeLength = content.codeLength,
                enabled = enabled,
                onValueChange = { onValueChange(it) }
            )
            // When content.failure is null, this emits nothing.
            showCodeError(failure = content.failure)
            // The description appears only when the phone is known. The phone string is inserted
            // as the format argument of the resource.
            content.phone?.let { phone ->
                val formattedPhone = stringResource(R.string.auth_phone_confirm_description, phone)
                showDescription(text = formattedPhone)
            }
            // The forgot action is offered only when the process type is CHANGE_EMAIL.
            if (processType == ProcessType.CHANGE_EMAIL) {
                ForgotButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            top = AuthTheme.dimens.spaceM,
                            start = AuthTheme.dimens.spaceM,
                            end = AuthTheme.dimens.spaceM
                        )
                        .testTag("PhoneConfirmTestTags.forgotButton"),
                    text = stringResource(R.string.auth_phone_confirm_forgot),
                    onClick = onForgot
                )
            }
        }
        // Placed outside the inner column, it receives both the retry and timer string resources
        // plus the time from which a resend is allowed. Its click reuses the screen's onReload
        // callback.
        ResendCodeButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = AuthTheme.dimens.spaceM)
                .testTag("PhoneConfirmTestTags.resendSmsButton"),
            retryText = R.string.auth_phone_confirm_retry_action_text,
            timerText = R.string.auth_phone_confirm_retry_timer_text,
            nextAvailableFrom = content.nextAvailableFrom,
            enabled = enabled,
            onClick = onRetry
        )
    }
    // Emitted after the Column in the same Scaffold content, so it is visible exactly while
    // isProgress is true.
    LoadingIndicator(isVisible = content.isProgress)
}

@Composable
internal fun showTitle(text: String) {
    // Full-width and centered, using the theme's title style and primary text color.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PhoneConfirmTestTags.titleText"),
        color = AuthTheme.colors.text.primary,
        style = AuthTheme.typography.title,
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun showDescription(text: String) {
    // Limited to two lines and ellipsized, so a long formatted phone text cannot push the code
    // input area around.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AuthTheme.dimens.spaceS)
            .testTag("PhoneConfirmTestTags.descriptionText"),
        style = AuthTheme.typography.body,
        color = AuthTheme.colors.text.secondary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
internal fun showCodeError(failure: String?) {
    // A null failure produces no composable at all, so no empty space is reserved for the error.
    // Any non-null string, even an empty one, is shown in the error color.
    failure?.let {
        Text(
            text = it,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AuthTheme.dimens.spaceXS)
                .testTag("PhoneConfirmTestTags.codeErrorText"),
            style = AuthTheme.typography.caption,
            color = AuthTheme.colors.text.error,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
