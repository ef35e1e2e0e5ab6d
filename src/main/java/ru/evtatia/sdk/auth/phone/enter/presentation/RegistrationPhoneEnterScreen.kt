package ru.evtatia.sdk.auth.phone.enter.presentation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import notice.Notice
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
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
import widgets.BackTopBar

/**
 * The registration's phone step (the server's SetPhone): the number in the country the server
 * prefilled or offers first, sent with set-phone. The form is the one PhoneEnterScreenKt's
 * PhoneEnterForm draws (title, the number labelled with the country's name, continue once the
 * number is possible in that country, shown through the number mask PhoneMaskTransformation);
 * the route there is compiler output, so it is written here
 * as the e-mail step's is. The server confirms the number with a two-factor process
 * (Require2faPhone): the step's effect handler (PhoneEnterEventHandler) starts EvtaTiaTwoFa for
 * it, and once that answers RESULT_OK the registration asks for its next step, which the handler
 * hands to the router; a two-factor step left without a result goes back. The bar above the form
 * is the step's [BackTopBar].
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
    var phone by rememberSaveable { mutableStateOf(route.prefilledPhone.orEmpty()) }
    var busy by remember { mutableStateOf(false) }
    var notice by remember { mutableStateOf<String?>(null) }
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
    LaunchedEffect(notices) { notices.collect { notice = it.message } }

    val shown = country.value
    Column(modifier = Modifier.fillMaxSize()) {
        BackTopBar(onBack = router::back)
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                stringResource(
                    if (route.processType == ProcessType.CHANGE_PHONE) R.string.auth_phone_change_screen_title
                    else R.string.auth_phone_enter_screen_title
                ),
                style = MaterialTheme.typography.headlineSmall,
            )
            OutlinedTextField(
                value = phone,
                // As the route's field lambda (PhoneChangeHandler kind 0): only digits and '+' are kept.
                onValueChange = { phone = it.replace(PHONE_NON_DIGITS, ""); notice = null; failureState.value = null },
                enabled = !busy,
                singleLine = true,
                label = shown?.let { { Text(stringResource(R.string.auth_phone_enter_label, it.title)) } },
                visualTransformation = shown?.let { PhoneMaskTransformation(it.phonePrefix + " ", "000 000-00-00") }
                    ?: VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth().testTag("PhoneEnter.phone"),
            )
            val error = notice
                ?: resendState.value?.let { stringResource(R.string.auth_too_frequently_resend_error) }
                ?: errors.getProcessErrorMessage(RegistrationProcessError.ProcessExpired).takeIf { failureState.value == true }
            error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("PhoneEnter.error")) }
            Button(
                onClick = {
                    resendState.value = null
                    val number = phoneNumberUtil.parse(shown!!.phonePrefix + phone, shown.countryCode)
                    val full = "+${number.countryCode}${number.nationalNumber}"
                    proceed(full) { registration.setPhone(route.processId, number.countryCode.toString(), number.nationalNumber.toString()) }
                },
                enabled = !busy && shown != null && isPossiblePhone(phone, shown),
                modifier = Modifier.fillMaxWidth().testTag("PhoneEnter.continue"),
            ) { Text(stringResource(R.string.auth_phone_enter_action_text)) }
        }
    }
}

/** What the phone field drops as it is typed (PhoneEnterScreenKt's PHONE_NON_DIGITS_REGEX). */
private val PHONE_NON_DIGITS = Regex("[^\\d+]")

/** Whether [phone], typed after [country]'s prefix, is a number of a possible length there. */
private fun isPossiblePhone(phone: String, country: CountryCallingCode): Boolean = try {
    phoneNumberUtil.isPossibleNumberWithReason(phoneNumberUtil.parse(country.phonePrefix + phone, country.countryCode)) ==
        PhoneNumberUtil.ValidationResult.IS_POSSIBLE
} catch (error: Exception) {
    false
}
