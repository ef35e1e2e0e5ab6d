package ru.evtatia.sdk.auth.phone.enter.presentation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import notice.Notice
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.phone.enter.ShowError
import ru.evtatia.sdk.auth.phone.enter.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.utils.phoneNumberUtil
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData

/**
 * The registration's phone step (the server's SetPhone): the number in the country the server
 * prefilled or offers first, sent with set-phone. The screen is the first commit's
 * PhoneEnterScreenKt2.PhoneEnterScreen (its form: the title, the number labelled with the
 * country's name behind the number mask, continue once the number is possible there); the route
 * that drives it in the first commit (PhoneEnterScreenKt's PhoneEnterScreen(sink, ...)) is
 * compiler output, so its part for this step is written here. The server confirms the number
 * with a two-factor process (Require2faPhone): the step's effect handler (PhoneEnterEventHandler)
 * starts EvtaTiaTwoFa for it, and once that answers RESULT_OK the registration asks for its next
 * step, which the handler hands to the router; a two-factor step left without a result goes back.
 */
@Composable
internal fun RegistrationPhoneEnterScreen(
    route: AuthRoute.PhoneEnter,
    registration: RegistrationClient,
    config: Config,
    resultData: ResultData,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) {
    val countriesShown = remember { mutableStateOf<Boolean?>(null) }
    val country = remember { mutableStateOf(route.prefilledCountryCallingCode ?: route.countryCallingCodes.firstOrNull()) }
    val failureState = rememberSaveable { mutableStateOf<Boolean?>(null) }
    val resendState = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    var busy by remember { mutableStateOf(false) }
    val notices = remember { MutableSharedFlow<Notice>() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    lateinit var effects: PhoneEnterEventHandler

    fun proceed(number: String, step: suspend () -> Result<RegistrationProcess>) {
        busy = true
        scope.launch {
            step().fold(
                onSuccess = { effects(ShowNextRegistrationStep(it, number)) },
                onFailure = { effects(ShowError(it as Failure)) },
            )
            busy = false
        }
    }

    val twoFa = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            proceed(resultData.phone.orEmpty()) { registration.check(route.processId) }
        } else {
            router.back()
        }
    }
    // The host here carries no analytics logger, so the two-factor screens get none.
    effects = PhoneEnterEventHandler(
        notices, errors, router, router::back, countriesShown, country, failureState, resendState,
        resultData, route, null, twoFa, context, config,
    )
    // The lowered route's wait and failure sheets are drawn in no built file: their texts go to
    // the screen's notices.
    val waitText = resendState.value?.let { stringResource(R.string.auth_too_frequently_resend_error) }
    val failureText = errors.getProcessErrorMessage(RegistrationProcessError.ProcessExpired)
        .takeIf { failureState.value == true }
    LaunchedEffect(waitText, failureText) { (waitText ?: failureText)?.let { notices.emit(Notice(it)) } }

    PhoneEnterScreen(
        state = country.value?.let { PhoneEnterContent(it, route.prefilledPhone, busy) } ?: PreLoadState.INSTANCE,
        notices = notices,
        config = config,
        processType = route.processType,
        status = null,
        useMaskedInput = true,
        onBack = router::back,
        onCountryClick = { countriesShown.value = true },
        onActionClick = { typed ->
            resendState.value = null
            failureState.value = null
            val shown = country.value!!
            // As the route's field lambda (PhoneChangeHandler kind 0): only digits and '+' are kept.
            val number = phoneNumberUtil.parse(shown.phonePrefix + typed.replace(PHONE_NON_DIGITS_REGEX, ""), shown.countryCode)
            val full = "+${number.countryCode}${number.nationalNumber}"
            proceed(full) { registration.setPhone(route.processId, number.countryCode.toString(), number.nationalNumber.toString()) }
        },
        // PASSWORD_RECOVERY, the one process that draws that button, is not routed to this step.
        onPhoneDisabledClick = {},
        onUrlClick = {},
    )
}

