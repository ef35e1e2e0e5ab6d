/*
 * Builds the Compose UI for the password creation step: a scaffold with a top bar, a snackbar host
 * for notices, and a body with validation rows, an offers checkbox, an action button and an
 * agreement text. PasswordCreateScreen owns the local UI state: both password values, their
 * visibility flags and the offers checkbox. It passes those MutableState objects down so the child
 * composables read and write the same instances. Which optional parts appear depends on the
 * product type and the process type, and the offers checkbox also hides while the soft keyboard is
 * open. User actions leave through the callback parameters.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import C.i
import android.view.ViewTreeObserver
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import buttons.ActionButton
import checkbox.CheckboxText
import designsystem.DesignTheme
import events.CollectNotices
import html.HtmlText
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.Flow
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.offersUrl
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.ValidationRow
import ru.evtatia.sdk.auth.ui.compose.authColors
import ru.evtatia.sdk.auth.ui.compose.authDimens
import ru.evtatia.sdk.auth.ui.compose.authTypography

/**
 * Renders the given string as HTML in the caption style, centred in the parent column; the
 * ColumnScope receiver is what makes the align modifier available.
 */
@Composable
internal fun ColumnScope.AgreementLink(
    agreementLink: String
) {
    HtmlText(
        modifier = Modifier
            .testTag("PasswordCreateScreen.agreementLink")
            .padding(top = authDimens().spaceM)
            .padding(horizontal = authDimens().spaceM)
            .align(Alignment.CenterHorizontally),
        text = agreementLink,
        style = authTypography().caption.copy(color = authColors().text.secondary)
    )
}

/**
 * Shows a clickable "generate password" text for the WEBBANKIR product only; clicks are ignored
 * unless isStart is true, and each click invokes contractorLogo with no arguments.
 */
@Composable
internal fun GeneratePasswordButton(
    productType: Config.ProductType,
    isStart: Boolean,
    contractorLogo: Function0<Unit>
) {
    // For any other product the function returns before emitting UI, so nothing takes up space.
    if (productType != Config.ProductType.WEBBANKIR) return

    val buttonModifier = Modifier
        .padding(top = authDimens().spaceM, start = authDimens().spaceM, end = authDimens().spaceM)
        .clickable(
            enabled = isStart,
            role = Role.Button,
            onClick = contractorLogo,
        )

    Text(
        text = stringResource(R.string.auth_password_create_generate_password),
        modifier = buttonModifier,
        color = authColors().theme.tint,
        style = authTypography().body
    )
}

/**
 * Root of the screen; state carries data from the caller, while field values, visibility and the
 * offers choice are kept locally and changes are reported through the callbacks.
 */
@Composable
internal fun PasswordCreateScreen(
    state: Content,
    notices: Flow<Notice>,
    withEmail: Boolean,
    remoteConfig: RemoteConfig,
    processType: ProcessType,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onFirstPasswordChanged: (String) -> Unit,
    onSecondPasswordChanged: (String) -> Unit,
    onShowPassword: () -> Unit,
    onGeneratePassword: (String) -> Unit,
    onActionClick: () -> Unit,
    onOffersClick: (Boolean) -> Unit
) {
    // Remembered so the same host survives recomposition; it is shared with NoticeSnackbarHost
    // together with the coroutine scope below.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // Each notice emitted by the flow is handed to showNotice on the composition's coroutine
    // scope.
    CollectNotices(notices) { notice -> coroutineScope.showNotice(notice) }

    // Seeded from state only on first composition; later changes to state.firstPassword do not
    // overwrite the saved value, and it survives configuration changes.
    val firstPassword = rememberSaveable { mutableStateOf(state.firstPassword) }
    val secondPassword = rememberSaveable { mutableStateOf(state.secondPassword) }
    val firstPasswordVisible = rememberSaveable { mutableStateOf(false) }
    val secondPasswordVisible = rememberSaveable { mutableStateOf(false) }
    // Uses plain remember, not rememberSaveable, so unlike the passwords it returns to checked
    // after the activity is recreated.
    val offersChecked = remember { mutableStateOf(true) }

    // The content lambda receives the scaffold padding and forwards it with every piece of local
    // state and every callback to PasswordCreateContent.
    Scaffold(
        modifier = Modifier.i(),
        topBar = { PasswordCreateTopBar(processType = processType, onBack = onBack) },
        snackbarHost = { NoticeSnackbarHost(snackbarHostState, coroutineScope) },
        backgroundColor = DesignTheme.colors.background.main,
        content = { paddingValues ->
            PasswordCreateContent(
                paddingValues = paddingValues,
                state = state,
                processType = processType,
                productType = productType,
                offersChecked = offersChecked,
                withEmail = withEmail,
                remoteConfig = remoteConfig,
                onActionClick = onActionClick,
                onOffersClick = onOffersClick,
                firstPassword = firstPassword,
                onFirstPasswordChanged = onFirstPasswordChanged,
                firstPasswordVisible = firstPasswordVisible,
                onShowPassword = onShowPassword,
                secondPassword = secondPassword,
                secondPasswordVisible = secondPasswordVisible,
                onGeneratePassword = onGeneratePassword,
                onSecondPasswordChanged = onSecondPasswordChanged
            )
        }
    )
}

@Composable
internal fun OffersSection(
    state: Content,
    offersChecked: MutableState<Boolean>,
    onOffersCheckedChange: (Boolean) -> Unit
) {
    // Hides the offers checkbox while the soft keyboard is shown
    val isKeyboardVisible = remember { mutableStateOf(false) }
    // The view is the effect key, so the listener is moved if the hosting view changes.
    val view = LocalView.current
    DisposableEffect(view) {
        // Runs on every global layout pass and reads IME visibility from the root window insets;
        // if no insets are available the result is null, which counts as hidden.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            isKeyboardVisible.value =
                ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener on dispose stops it from writing to state after this composable
        // leaves the composition.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    // While the keyboard is open the checkbox is removed entirely, but offersChecked keeps its
    // value, so the choice is restored when it reappears.
    if (!isKeyboardVisible.value) {
        CheckboxText(
            text = stringResource(R.string.auth_password_create_offers, offersUrl),
            modifier = Modifier.padding(top = DesignTheme.dimens.spaceXL),
            checked = offersChecked.value,
            enabled = !state.isProgress,
            textStyle = DesignTheme.typography.caption1.copy(color = DesignTheme.colors.text.secondary),
            onClick = {
                offersChecked.value = !offersChecked.value
                onOffersCheckedChange(offersChecked.value)
            }
        )
    }
}

/**
 * Lays out the lower part of the screen: optional offers, the action button and optional agreement
 * text, in that order.
 */
@Composable
internal fun PasswordCreateBody(
    state: Content,
    processType: ProcessType,
    productType: Config.ProductType,
    offersChecked: MutableState<Boolean>,
    withEmail: Boolean,
    remoteConfig: RemoteConfig,
    onActionClick: () -> Unit,
    onOffersCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = DesignTheme.dimens.spaceM)
            .fillMaxWidth()
    ) {
        // Example: WEBBANKIR never shows the offers checkbox; any other product shows it unless
        // the process is CHANGE_PASSWORD.
        if (productType != Config.ProductType.WEBBANKIR && processType != ProcessType.CHANGE_PASSWORD) {
            OffersSection(state, offersChecked, onOffersCheckedChange)
        }
        // Disabled while isProgress is true, which is also the default in Content, so repeated
        // taps cannot fire during a request.
        ActionButton(
            text = stringResource(R.string.auth_password_create_action_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignTheme.dimens.spaceM),
            enabled = !state.isProgress,
            onClick = onActionClick
        )
        // The agreement text appears for every process type except password change and recovery;
        // withEmail chooses which remote-config title is shown.
        if (!listOf(ProcessType.CHANGE_PASSWORD, ProcessType.PASSWORD_RECOVERY).contains(processType)) {
            AgreementLink(
                if (withEmail) remoteConfig.userWithEmailAgreementTitle else remoteConfig.userAgreementTitle
            )
        }
    }
}

/**
 * Shows three rule rows in a fixed order: length, letters, numbers; the first row gets the larger
 * top spacing and the next two the smaller one.
 */
@Composable
internal fun ValidationMessages(
    validLength: Boolean,
    validContainsLetters: Boolean,
    validContainsNumbers: Boolean,
) {
    ValidationRow(
        text = stringResource(R.string.auth_password_create_validation_symbols_count),
        isValid = validLength,
        modifier = Modifier
            .testTag("PasswordCreateScreen.validateLengthView")
            .padding(top = authDimens().spaceM, start = authDimens().spaceM, end = authDimens().spaceM)
    )
    ValidationRow(
        text = stringResource(R.string.auth_password_create_validation_letters),
        isValid = validContainsLetters,
        modifier = Modifier
            .testTag("PasswordCreateScreen.validateCaseView")
            .padding(top = authDimens().spaceS, start = authDimens().spaceM, end = authDimens().spaceM)
    )
    ValidationRow(
        text = stringResource(R.string.auth_password_create_validation_numbers),
        isValid = validContainsNumbers,
        modifier = Modifier
            .testTag("PasswordCreateScreen.validateNumbersView")
            .padding(top = authDimens().spaceS, start = authDimens().spaceM, end = authDimens().spaceM)
    )
}
