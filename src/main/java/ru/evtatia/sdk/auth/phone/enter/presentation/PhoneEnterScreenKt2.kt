/*
 * Builds the phone entry screen for the auth flow and decides when the entered number may be
 * submitted. PhoneEnterScreen hosts notices and a scaffold, and shows PhoneEnterForm only for a
 * PhoneEnterContent state. PhoneEnterForm owns the typed phone and its validity flag and passes
 * both down to PhoneEnterContent, which draws the action button and the extra controls. Validity
 * is recomputed by isPhoneValid on each edit and on each country change. The ProcessType passed
 * down changes the title, the input label, whether the country link appears and whether the
 * phone-disabled button appears.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import buttons.FlatButton
import buttons.PrimaryButton

import com.google.i18n.phonenumbers.PhoneNumberUtil

import informer.Informer

import components.NoticesEffect
import kotlinx.coroutines.flow.Flow

import notice.Notice
import notice.NoticeHost
import notice.NoticeSnackbarHost


import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.AuthComposables.colors
import ru.evtatia.sdk.auth.ui.compose.AuthComposables.dimens
import ru.evtatia.sdk.auth.ui.compose.AuthComposables.typography
import ru.evtatia.sdk.auth.utils.phoneNumberUtil

import widgets.BackTopBar
import widgets.TextInput

/**
 * Matches any single character that is neither a digit nor a plus sign.
 */
val PHONE_NON_DIGITS_REGEX: Regex = Regex("[^\\d+]")

/**
 * Matches a leading +7, 7 or 8, trying them in that order, so "+79…" matches "+7" and "89…"
 * matches "8".
 */
val RUSSIAN_PREFIX_REGEX: Regex = Regex("^(\\+7|7|8)")

/**
 * Phone text field that shows the number through PhoneMaskTransformation built from the prefix and
 * mask when a mask is given. With a null mask no visual transformation is applied. The phone
 * keyboard is requested and input is kept to one line.
 */
@Composable
fun PhoneInputField(
    phone: String,
    prefix: String,
    modifier: Modifier,
    mask: String?,
    maskNumber: Char = '0',
    label: String?,
    enabled: Boolean,
    onPhoneChanged: (String) -> Unit
) {
    TextInput(
        value = phone,
        onValueChange = onPhoneChanged,
        modifier = modifier,
        label = label,
        enabled = enabled,
        visualTransformation = mask?.let { PhoneMaskTransformation(prefix, it) } ?: VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true
    )
}

/**
 * Bottom action area under the scrolling form. The primary button is enabled only while
 * isPhoneValid is true, shows progress from content.isProgress, and hands the current phone string
 * to onActionClick. Note that two different enums are checked here: the api ProcessType from the
 * caller and Config.ProcessType inside config.
 */
@Composable
fun PhoneEnterContent(
    content: PhoneEnterContent,
    phone: String,
    isPhoneValid: Boolean,
    config: Config?,
    processType: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val modifier = Modifier
            .padding(
                start = dimens().spaceM,
                top = dimens().spaceL,
                end = dimens().spaceM,
                bottom = dimens().spaceM
            )
            .fillMaxWidth()

        stringResource(R.string.auth_phone_enter_action_text).run {
            PrimaryButton(
                text = this,
                modifier = modifier,
                progress = content.isProgress,
                enabled = isPhoneValid,
                onClick = { onActionClick(phone) }
            )
        }

        // The "phone disabled" flat button exists only in password recovery.
        if (processType == ProcessType.PASSWORD_RECOVERY) {
            val disableModifier = Modifier
                .padding(start = dimens().spaceM, end = dimens().spaceM, bottom = dimens().spaceM)
                .fillMaxWidth()
            stringResource(R.string.auth_password_recovery_phone_disable).run {
                FlatButton(
                    text = this,
                    modifier = disableModifier,
                    onClick = onPhoneDisabledClick
                )
            }
        }

        // The informer needs all of these: a non-null config, identificationAccessible, a config
        // process type of LOGIN_SBER and a link status of ACCOUNT_CREATED. If any one fails,
        // nothing is drawn.
        config?.let {
            if (it.identificationAccessible && it.processType == Config.ProcessType.LOGIN_SBER &&
                status == OauthResult.OauthLinkStatus.ACCOUNT_CREATED
            ) {
                Informer(
                    modifier = Modifier
                        .padding(bottom = dimens().spaceM)
                        .padding(horizontal = dimens().spaceM),
                    text = stringResource(R.string.auth_enter_phone_identification_informer_text),
                    textStyle = typography().caption.copy(color = colors().theme.tint.main),
                    onUrlClick = onUrlClick
                )
            }
        }
    }
}

/**
 * Stateful form. It keeps the raw phone text, recomputes validity on every edit, and lays out a
 * scrolling column that takes the remaining height (weight 1f) above the fixed PhoneEnterContent
 * action area.
 */
@Composable
fun PhoneEnterForm(
    content: PhoneEnterContent,
    config: Config?,
    processType: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    useMaskedInput: Boolean,
    onCountryClick: () -> Unit,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    // rememberSaveable keeps the typed phone across configuration changes. It is seeded from
    // predefinedPhone, or from an empty string when that is null.
    var phone by rememberSaveable { mutableStateOf(content.predefinedPhone.orEmpty()) }
    // Keyed on the country code, so picking another country recomputes validity for the text
    // already typed. Without the key, the flag would stay tied to the old country until the next
    // edit.
    var phoneValid by remember(content.selectedCountry.countryCode) {
        mutableStateOf(isPhoneValid(phone, content.selectedCountry.countryCode, processType))
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The change-phone flow gets its own title, and every other process type shares the
            // enter title.
            stringResource(
                if (processType == ProcessType.CHANGE_PHONE) R.string.auth_phone_change_screen_title
                else R.string.auth_phone_enter_screen_title
            ).run {
                Text(
                    text = this,
                    modifier = Modifier.padding(horizontal = dimens().spaceM),
                    style = typography().title
                )
            }

            val modifier = Modifier.padding(
                start = dimens().spaceM,
                top = dimens().spaceM,
                end = dimens().spaceM
            )
            // In the masked branch the prefix gets a trailing space, so a prefix of "+7" is passed
            // as "+7 ". The label includes the selected country title. Both branches update phone
            // and phoneValid together, so the button state follows the text.
            if (useMaskedInput) {
                stringResource(R.string.auth_phone_enter_label, content.selectedCountry.title).run {
                    PhoneInputField(
                        phone = phone,
                        prefix = content.selectedCountry.phonePrefix + " ",
                        modifier = modifier,
                        mask = "000 000-00-00",
                        label = this,
                        enabled = !content.isProgress,
                        onPhoneChanged = { newPhone ->
                            phone = newPhone
                            phoneValid = isPhoneValid(newPhone, content.selectedCountry.countryCode, processType)
                        }
                    )
                }
            } else {
                stringResource(R.string.auth_password_recovery_phone).run {
                    TextInput(
                        value = phone,
                        onValueChange = { newPhone ->
                            phone = newPhone
                            phoneValid = isPhoneValid(newPhone, content.selectedCountry.countryCode, processType)
                        },
                        modifier = modifier,
                        label = this,
                        enabled = !content.isProgress,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true
                    )
                }
            }

            // The country picker link is hidden in password recovery, where isPhoneValid ignores
            // the country anyway. It is also disabled while a request is in progress.
            if (processType != ProcessType.PASSWORD_RECOVERY) {
                val countryModifier = Modifier
                    .padding(dimens().spaceXS)
                    .padding(horizontal = dimens().spaceM)
                    .clickable(enabled = !content.isProgress, role = Role.Button, onClick = onCountryClick)
                stringResource(R.string.auth_phone_action_change_country).run {
                    Text(
                        text = this,
                        modifier = countryModifier,
                        color = colors().theme.tint.main,
                        style = typography().body
                    )
                }
            }
        }

        PhoneEnterContent(
            content = content,
            phone = phone,
            isPhoneValid = phoneValid,
            config = config,
            processType = processType,
            status = status,
            onActionClick = onActionClick,
            onPhoneDisabledClick = onPhoneDisabledClick,
            onUrlClick = onUrlClick
        )
    }
}

/**
 * Entry composable. It collects the notices flow through NoticesEffect and shows each notice
 * through a NoticeHost built on a remembered SnackbarHostState. Any EnterState that is not
 * PhoneEnterContent leaves the scaffold body empty, with only the back bar visible.
 */
@Composable
fun PhoneEnterScreen(
    state: EnterState,
    notices: Flow<Notice>,
    config: Config?,
    processType: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    useMaskedInput: Boolean,
    onBack: () -> Unit,
    onCountryClick: () -> Unit,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHostState = NoticeHost(snackbarHostState)

    NoticesEffect(notices) { notice -> noticeHostState.show(notice) }

    // imePadding keeps the bottom action area above the soft keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { BackTopBar(onBack = onBack) },
        snackbarHost = { NoticeSnackbarHost(snackbarHostState, noticeHostState) },
        backgroundColor = colors().theme.background
    ) {
        if (state is PhoneEnterContent) {
            PhoneEnterForm(
                content = state,
                config = config,
                processType = processType,
                status = status,
                useMaskedInput = useMaskedInput,
                onCountryClick = onCountryClick,
                onActionClick = onActionClick,
                onPhoneDisabledClick = onPhoneDisabledClick,
                onUrlClick = onUrlClick
            )
        }
    }
}

/**
 * Decides whether the entered number may be submitted. The second argument receives the selected
 * country code and is used by libphonenumber's parse as the default region. In recovery, a single
 * character such as "1" already gives true. In every other process type, an empty string fails to
 * parse and so gives false.
 */
fun isPhoneValid(phoneString: String, phonePrefixString: String, type: ProcessType): Boolean {
    // Если восстановление пароля, то достаточно, чтобы поле ввода было заполнено
    return type == ProcessType.PASSWORD_RECOVERY && phoneString.isNotEmpty() ||
    // Во всех остальных случаях номер должен быть возможным для региона; ошибка разбора даёт false
        type != ProcessType.PASSWORD_RECOVERY &&
        try {
            // isPossibleNumberWithReason checks only the length of the parsed number. Only
            // IS_POSSIBLE counts as valid, so results such as TOO_SHORT, TOO_LONG or
            // IS_POSSIBLE_LOCAL_ONLY all give false. For example, ten national digits under region
            // "RU" give IS_POSSIBLE, while nine give TOO_SHORT.
            phoneNumberUtil.isPossibleNumberWithReason(phoneNumberUtil.parse(phoneString, phonePrefixString)) ==
                PhoneNumberUtil.ValidationResult.IS_POSSIBLE
        } catch (error: Exception) {
            false
        }
}
