/*
 * Builds the passport profile screen around a FlowSink of PassportEvent. States from sink.states
 * are mapped into a PassportUiState and drawn by PassportContent. Effects from sink.effects go to
 * a PassportEventHandler, which is handed the result launchers and the local sheet and dialog
 * holders. Exceptions become text on a shared notices flow. Each sheet or dialog below is shown
 * only while its holder is non-null or true, and its dismiss path resets that holder. The toolbar
 * back and the system back both end in finishWithResult.
 */
package ru.evtatia.sdk.auth.passport.presentation

import alerts.ServiceUnbindDialog
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.d0_2
import binding.SocialAccountBindingBottomSheet
import callbacks.SinkCallback
import com.bumptech.glide.N
import com.bumptech.glide.o
import com.bumptech.glide.q
import deletion.DeleteProfileDialog
import failure.FailureDeleteProfileDialog
import flows.CollectFlow
import flows.collectMappedState
import functional.FlowSink
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import mapping.StateMapping
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.acceptTerms.presentation.DefaultErrorMessageSuspend
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmActionMapper
import ru.evtatia.sdk.auth.email.confirm.presentation.RouteEventFunction
import ru.evtatia.sdk.auth.passport.CloseForResult
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.kassa.payments.api.PassportContent
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthActionCallback
import sheets.ChangeEmailSuccessBottomSheet
import state.StateReset
import success.SuccessDeleteProfileDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PassportScreen(
    sink: FlowSink<PassportEvent>,
    profile: AuthRoute.PassportProfile,
    config: Config,
    remoteConfig: RemoteConfig,
    resultData: ResultData,
    errorResolver: ErrorMessageResolver,
    authRouter: AuthRouter,
    onChangeName: (String) -> Unit,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // One notices flow is shared by the effect handler, the exception handler, PassportContent and
    // the technical-support sheet, so any of them can post a message the others display. A
    // MutableSharedFlow built with no arguments keeps no replay, so a message emitted while
    // nothing collects is lost.
    val notices = remember { MutableSharedFlow<String>() }
    // Computed on every composition and used as a remember key below, so switching the process
    // type rebuilds the auth action callback.
    val isEmailProcess = config.processType == Config.ProcessType.EMAIL

    // Each launcher gets its own ActivityResultHandler, remembered on sink and context, so results
    // land on the current sink. All three launchers are passed into the effect handler, which is
    // where launches can start.
    val activityLauncher = rememberLauncherForActivityResult(
        d0_2(2),
        remember(sink, context) { ActivityResultHandler(sink, context) }
    )
    val contextLauncher = rememberLauncherForActivityResult(
        d0_2(2),
        remember(context, sink) { ActivityResultHandler(context, sink) }
    )
    val emailConfirmLauncher = rememberLauncherForActivityResult(
        d0_2(2),
        remember(sink) { EmailConfirmActionMapper(sink, 4) }
    )

    // These holders use plain remember, unlike the delete dialogs below, so an open sheet is not
    // restored after the activity is recreated.
    val changeEmailInfo = remember { mutableStateOf<ChangeEmailSuccessBottomSheetData?>(null) }
    val changePhoneInfo = remember { mutableStateOf<ChangePhoneSuccessBottomSheetData?>(null) }
    val socialAccountBindingInfo = remember { mutableStateOf<SocialAccountBindingBottomSheetData?>(null) }
    val emailTechnicalSupportInfo = remember { mutableStateOf<EmailTechnicalSupportBottomSheetData?>(null) }

    val changeEmailSheetState = rememberModalBottomSheetState()
    val changePhoneSheetState = rememberModalBottomSheetState()
    val socialAccountBindingSheetState = rememberModalBottomSheetState()
    val emailTechnicalSupportSheetState = rememberModalBottomSheetState()

    // rememberSaveable keeps these three flags across activity recreation, so an open delete,
    // failure or success dialog comes back after rotation.
    val showAccountDeleteDialog = rememberSaveable { mutableStateOf(false) }
    val accountDeleteFailureDialog = rememberSaveable { mutableStateOf(false) }
    val accountDeleteSuccessDialog = rememberSaveable { mutableStateOf(false) }

    // A non-null provider shows the matching unbind dialog; null hides it.
    val unbindSocialAccountProvider = remember { mutableStateOf<OauthServiceProvider?>(null) }
    val showServiceUnbindDialog = remember { mutableStateOf<OauthServiceProvider?>(null) }

    val scope = rememberCoroutineScope()

    // The holders made with remember above keep the same identity across recompositions, so they
    // are not keys here. Changing any key, such as a new sink or a new launcher, builds a fresh
    // handler for CollectFlow.
    val handleEffects = remember(
        notices, config, context, errorResolver, showAccountDeleteDialog, accountDeleteFailureDialog,
        accountDeleteSuccessDialog, activity, resultData, profile, sink, remoteConfig, activityLauncher,
        contextLauncher, emailConfirmLauncher, authRouter, onChangeName
    ) {
        PassportEventHandler(
            notices, config, context, errorResolver, authRouter, profile, onChangeName,
            changeEmailInfo, changePhoneInfo, socialAccountBindingInfo, emailTechnicalSupportInfo,
            showAccountDeleteDialog, accountDeleteFailureDialog, accountDeleteSuccessDialog,
            unbindSocialAccountProvider, showServiceUnbindDialog, activity, resultData, sink, remoteConfig,
            activityLauncher, contextLauncher, emailConfirmLauncher, null
        )
    }
    CollectFlow(sink.effects, handleEffects)

    // Exceptions share the notices flow with the effect handler, so failures appear in the same
    // place as other messages.
    val handleExceptions = remember(notices, context) { DefaultErrorMessageSuspend(notices, context, null, 11) }
    CollectFlow(sink.exceptions, handleExceptions)

    val stateMapping = remember(errorResolver, resultData) { StateMapping(29, errorResolver, resultData) }
    val state: PassportUiState = collectMappedState(sink.states, PassportProgress.INSTANCE, stateMapping).value

    // Keyed on everything finishWithResult reads, so a new resultData or profile gives a fresh
    // lambda rather than reusing stale values.
    val onBack: () -> Unit = remember(activity, resultData, profile, sink) {
        { activity.finishWithResult(resultData, profile, sink) }
    }
    PassportContent(
        state,
        notices,
        config.availableSocialAccounts,
        remember(sink) { RouteEventFunction(sink, 15) },
        remember(sink) { RouteEventFunction(sink, 16) },
        remember(sink) { RouteEventFunction(sink, 17) },
        remember(sink) { RouteEventFunction(sink, 14) },
        onBack,
        remember(sink) { SinkCallback(sink, 10) },
        remember(sink, isEmailProcess, config) { AuthActionCallback(sink, isEmailProcess, config, 2) }
    )

    val changeEmail = changeEmailInfo.value
    if (changeEmail != null) {
        // The sheet is hidden first and the holder is cleared only when that job completes.
        // Clearing it at once would remove the sheet from composition before the hide animation
        // ends. invokeOnCompletion also runs if the job is cancelled, so the holder is still reset
        // in that case.
        val onDismiss: () -> Unit = remember(changeEmailSheetState, scope) {
            {
                scope.launch { changeEmailSheetState.hide() }
                    .invokeOnCompletion { changeEmailInfo.value = null }
            }
        }
        ChangeEmailSuccessBottomSheet(changeEmail, changeEmailSheetState, onDismiss)
    }

    val changePhone = changePhoneInfo.value
    if (changePhone != null) {
        // Same hide-then-clear order as the email sheet above.
        val onDismiss: () -> Unit = remember(changePhoneSheetState, scope) {
            {
                scope.launch { changePhoneSheetState.hide() }
                    .invokeOnCompletion { changePhoneInfo.value = null }
            }
        }
        q(changePhone, changePhoneSheetState, onDismiss)
    }

    val socialAccountBinding = socialAccountBindingInfo.value
    if (socialAccountBinding != null) {
        // Same hide-then-clear order. The binding data stays readable until the sheet has finished
        // hiding.
        val onDismiss: () -> Unit = remember(socialAccountBindingSheetState, scope) {
            {
                scope.launch { socialAccountBindingSheetState.hide() }
                    .invokeOnCompletion { socialAccountBindingInfo.value = null }
            }
        }
        SocialAccountBindingBottomSheet(socialAccountBinding, socialAccountBindingSheetState, onDismiss)
    }

    val emailTechnicalSupport = emailTechnicalSupportInfo.value
    if (emailTechnicalSupport != null) {
        // Same hide-then-clear order. This sheet also gets the notices flow, so it can post
        // messages.
        val onDismiss: () -> Unit = remember(emailTechnicalSupportSheetState, scope) {
            {
                scope.launch { emailTechnicalSupportSheetState.hide() }
                    .invokeOnCompletion { emailTechnicalSupportInfo.value = null }
            }
        }
        EmailTechnicalSupportBottomSheet(emailTechnicalSupport, emailTechnicalSupportSheetState, notices, onDismiss)
    }

    if (showAccountDeleteDialog.value) {
        // Confirming only sends an event through the sink. The dialog stays up until the flag is
        // reset, here by cancel or elsewhere by the effect handler that shares the holder.
        val deleteAction = remember(sink) { RouteEventFunction(sink, 18) }
        val cancelAction: () -> Unit = remember(showAccountDeleteDialog) {
            { showAccountDeleteDialog.value = false }
        }
        DeleteProfileDialog(deleteAction, cancelAction)
    }

    if (accountDeleteFailureDialog.value) {
        // Retry sends its own routed event. Cancel only hides the failure dialog and sends
        // nothing.
        val retryAction = remember(sink) { RouteEventFunction(sink, 12) }
        val cancelAction: () -> Unit = remember(accountDeleteFailureDialog) {
            { accountDeleteFailureDialog.value = false }
        }
        FailureDeleteProfileDialog(retryAction, cancelAction)
    }

    if (accountDeleteSuccessDialog.value) {
        // Logout goes through the sink. Cancel only hides the success dialog.
        val logoutAction = remember(sink) { RouteEventFunction(sink, 13) }
        val cancelAction: () -> Unit = remember(accountDeleteSuccessDialog) {
            { accountDeleteSuccessDialog.value = false }
        }
        SuccessDeleteProfileDialog(logoutAction, cancelAction)
    }

    val unbindProvider = unbindSocialAccountProvider.value
    if (unbindProvider != null) {
        // Sber has its own dialog text in the remote config
        val text = if (unbindProvider == OauthServiceProvider.SBER && remoteConfig.sberIdUnboundDialogText != null) {
            remoteConfig.sberIdUnboundDialogText
        } else {
            N(R.string.auth_unbind_social_account_dialog_title, errorResolver.providerName(unbindProvider))
        }
        // The same callback class serves both unbind dialogs. Only the final argument differs: 0
        // here, 1 in the service dialog below. Keying on the provider rebuilds it when a different
        // provider is shown.
        val onYesClick = remember(sink, unbindProvider) { SocialAccountActionCallback(sink, unbindProvider, 0) }
        val onDismiss = remember { StateReset(unbindSocialAccountProvider, 29) }
        o(text, onYesClick, onDismiss)
    }

    val serviceUnbindProvider = showServiceUnbindDialog.value
    if (serviceUnbindProvider != null) {
        val onYesClick = remember(sink, serviceUnbindProvider) {
            SocialAccountActionCallback(sink, serviceUnbindProvider, 1)
        }
        // Dismissing only clears the provider, which removes the dialog. Nothing is sent to the
        // sink.
        val onDismiss: () -> Unit = remember { { showServiceUnbindDialog.value = null } }
        ServiceUnbindDialog(serviceUnbindProvider, onYesClick, onDismiss)
    }

    // Matches onBack exactly, so the system back and the toolbar back give the caller the same
    // result.
    val onSystemBack: () -> Unit = remember(activity, resultData, profile, sink) {
        { activity.finishWithResult(resultData, profile, sink) }
    }
    BackHandler(onBack = onSystemBack)
}

// Returns the updated account to the caller if it changed, otherwise closes the screen through the sink.
fun Activity?.finishWithResult(
    resultData: ResultData,
    profile: AuthRoute.PassportProfile,
    sink: FlowSink<PassportEvent>,
) {
    // With no activity, nothing happens at all, not even the CloseForResult action.
    if (this != null) {
        if (resultData.userAccountWasUpdated) {
            // The account from the profile goes back under the "userAccount" key. The early return
            // means the close action is not also sent when the activity finishes itself.
            setResult(Activity.RESULT_OK, Intent().putExtra("userAccount", profile.account))
            finish()
            return
        }
        sink.handleAction(CloseForResult)
    }
}
