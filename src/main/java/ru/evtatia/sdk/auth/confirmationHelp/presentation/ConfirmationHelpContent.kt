/*
 * Draws one of thirteen login and two-factor UI fragments: the change-email, change-phone and
 * account-binding sheets, the QR result screens, the country list, the confirmation-help and wait
 * screens, and the help buttons. An instance is built with arg (the state or data to show),
 * callback (the click or selection handler) and caseIndex. Because the class is a Function3<Any,
 * Composer, Int, Unit>, it can be passed where a one-argument composable lambda is expected.
 * invoke forwards to the private content lambda, which switches on caseIndex and casts arg,
 * callback and, in some cases, the receiver to the types that branch expects.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import components.ButtonItem
import confirmationhelp.ConfirmationHelpBody
import oauthfailure.LoadingIndicator
import passwordfinish.PasswordFinishContent
import qrresult.QrResultContent
import theme.LocalDimens
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureContent
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishContentState
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishErrorState
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishState
import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesContent
import ru.evtatia.sdk.auth.phone.countries.presentation.countryItems
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.FailureContent
import ru.evtatia.sdk.auth.router.account.ConfirmationHelpViewContent
import ru.evtatia.sdk.auth.ui.compose.authColors
import ru.evtatia.sdk.auth.ui.compose.authDimens
import ru.evtatia.sdk.auth.ui.compose.authTypography
import ru.evtatia.sdk.auth.ui.compose.helpButton
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpContentState
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpViewState
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenModel
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenModelReady
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmReadyState
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmState

// Composable content shared by several screens; caseIndex selects which one is drawn.
class ConfirmationHelpContent(
    val arg: Any?,
    val callback: Function<*>,
    val caseIndex: Int,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Takes the handler first and puts it in the callback slot, so callers passing a plain () ->
     * Unit get the same result as the primary constructor; the branches later cast callback back
     * to () -> Unit.
     */
    constructor(function: () -> Unit, arg: Any?, caseIndex: Int) : this(arg, function, caseIndex)

    /**
     * The receiver is the value the host passes to a one-argument composable slot. Cases 0, 1, 5,
     * 7, 8 and 10 treat it as PaddingValues and apply it as outer padding; the other cases ignore
     * it. Each cast fails with ClassCastException if the host passes the wrong type.
     */
    private val content: @Composable (Any) -> Unit = { receiver ->
        when (caseIndex) {
            0 -> {
                val paddingValues = receiver as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.SpaceEvenly
                ) {
                    // A null or non-Content state leaves the padded column empty; only a Content
                    // state draws the help body with the call handler.
                    val state = arg as ConfirmationHelpState?
                    if (state is Content) {
                        ConfirmationHelpBody(
                            content = state,
                            onCallClicked = callback as () -> Unit
                        )
                    }
                }
            }
            1 -> {
                val padding = receiver as PaddingValues
                Box(
                    modifier = Modifier
                        .padding(padding)
                ) {
                    // A null arg ends composition with NoWhenBranchMatchedException. Any non-null
                    // OauthFailureContent shows the loading indicator wired to the callback, and
                    // its fields are not read.
                    if ((arg as OauthFailureContent?) == null) throw NoWhenBranchMatchedException()
                    LoadingIndicator(callback as () -> Unit)
                }
            }
            2 -> {
                // When email is null, the title is skipped, but the marketing text and the button
                // are still drawn.
                val data = arg as ChangeEmailSuccessBottomSheetData
                data.email?.let { email ->
                    val modifier = Modifier
                        .testTag("ChangeEmailSuccessBottomSheetTestTags.titleText")
                        .fillMaxWidth()
                        .padding(start = authDimens().spaceM, top = authDimens().spaceM, end = authDimens().spaceM)
                    // userHadEmail picks the wording: true gives the "change" title and false
                    // gives the "add" title, both formatted with the same email.
                    val text = if (data.userHadEmail) {
                        stringResource(R.string.auth_change_email_success_title_change, email)
                    } else {
                        stringResource(R.string.auth_change_email_success_title_add, email)
                    }
                    Text(
                        text = text,
                        modifier = modifier,
                        style = authTypography().title
                    )
                }
                // The top padding here is spaceS rather than spaceM, which keeps the text close to
                // the title above it; the bottom spaceM separates it from the button.
                Text(
                    text = stringResource(R.string.auth_change_email_success_text_add_marketing),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = authDimens().spaceM,
                            top = authDimens().spaceS,
                            end = authDimens().spaceM,
                            bottom = authDimens().spaceM
                        ),
                    style = authTypography().body.copy(color = authColors().text.secondary)
                )
                // The button has no top padding, so the spacing above it comes from the text's
                // bottom padding.
                ButtonItem(
                    text = stringResource(R.string.auth_change_phone_success_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = authDimens().spaceM, end = authDimens().spaceM, bottom = authDimens().spaceM),
                    onClick = callback as () -> Unit
                )
            }
            // Built the same way as case 2, except the title is shown only when phone is non-null
            // and has a single wording.
            3 -> {
                (arg as ChangePhoneSuccessBottomSheetData).phone?.let { phone ->
                    val modifier = Modifier
                        .testTag("ChangePhoneSuccessBottomSheetTestTags.titleText")
                        .fillMaxWidth()
                        .padding(start = authDimens().spaceM, top = authDimens().spaceM, end = authDimens().spaceM)
                    val text = stringResource(R.string.auth_change_phone_success_title, phone)
                    Text(
                        text = text,
                        modifier = modifier,
                        style = authTypography().title
                    )
                }
                // Always drawn, even when phone is null and the title was skipped.
                Text(
                    text = stringResource(R.string.auth_change_phone_success_text),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = authDimens().spaceM,
                            top = authDimens().spaceS,
                            end = authDimens().spaceM,
                            bottom = authDimens().spaceM
                        ),
                    style = authTypography().body.copy(color = authColors().text.secondary)
                )
                ButtonItem(
                    text = stringResource(R.string.auth_change_phone_success_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = authDimens().spaceM, end = authDimens().spaceM, bottom = authDimens().spaceM),
                    onClick = callback as () -> Unit
                )
            }
            4 -> {
                // This modifier pads all four sides by spaceM and is used only for the title; the
                // button below has no top padding, so the title's bottom spacing separates the
                // two.
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(authDimens().spaceM)
                // title and actionText are read straight from the sheet data rather than from
                // string resources.
                with(arg as SocialAccountBindingBottomSheetData) {
                    Text(
                        text = title,
                        modifier = modifier,
                        style = authTypography().title
                    )
                    ButtonItem(
                        text = actionText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = authDimens().spaceM, end = authDimens().spaceM, bottom = authDimens().spaceM),
                        onClick = callback as () -> Unit
                    )
                }
            }
            5 -> {
                val paddingValues = receiver as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    // A PasswordFinishErrorState draws nothing inside the column. A null state or
                    // any other subtype throws NoWhenBranchMatchedException.
                    when (arg as PasswordFinishState?) {
                        is PasswordFinishContentState -> {
                            PasswordFinishContent(
                                onContinueClicked = callback as () -> Unit
                            )
                        }
                        is PasswordFinishErrorState -> Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            6 -> {
                // This call receives the countries screen title resolved from resources, followed
                // by null, 0, the current composer and a zero flag value. It is emitted ahead of
                // the list.
                com.bumptech.glide.e_2.d(
                    stringResource(R.string.auth_phone_countries_screen_title),
                    null,
                    0,
                    currentComposer,
                    0
                )
                val countries = arg as CountriesContent
                // This is an unchecked cast to a one-argument function. The actual parameter type
                // is only checked where countryItems invokes it.
                val onCountrySelected = callback as Function1<*, *>
                // countryItems adds the entries inside the LazyColumn scope, so rows are composed
                // only as they scroll into view.
                LazyColumn {
                    countryItems(countries, onCountrySelected)
                }
            }
            7 -> {
                val paddingValues = receiver as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        val failure = arg as FailureContent
                        // The failure kind picks the title. For example, null gives "canceled",
                        // RulesViolationFailure gives "time out", and any other failure gives
                        // "fail".
                        val qrFailureTitle = when (failure.failure) {
                            null -> R.string.auth_qr_failure_title_canceled
                            is RulesViolationFailure -> R.string.auth_qr_failure_title_time_out
                            else -> R.string.auth_qr_failure_title_fail
                        }.let { stringResource(it) }
                        val ok = stringResource(R.string.auth_qr_failure_rescan)
                        // Unlike the title, both null and RulesViolationFailure map to the same
                        // refresh subtitle; only other failures get the fail subtitle.
                        val qrFailureSubtitle = when (failure.failure) {
                            null -> R.string.auth_qr_failure_subtitle_refresh
                            is RulesViolationFailure -> R.string.auth_qr_failure_subtitle_refresh
                            else -> R.string.auth_qr_failure_subtitle_fail
                        }.let { stringResource(it) }
                        // The close icon, the chosen texts and the rescan label go to
                        // QrResultContent, whose action button calls the callback.
                        QrResultContent(
                            icon = painterResource(id = R.drawable.ic_close_m),
                            title = qrFailureTitle,
                            subtitle = qrFailureSubtitle,
                            actionText = ok,
                            onAction = callback as () -> Unit,
                        )
                    }
                }
            }
            8 -> {
                val paddingValues = receiver as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    // weight(1f) lets the result block take all the height left over, which pushes
                    // the OK button to the bottom of the padded column.
                    Column(modifier = Modifier.weight(1f)) {
                        val successTitle = stringResource(R.string.auth_qr_success_title)
                        // A non-null QrAuthConfig with a non-null authQrSuccessSubtitle replaces
                        // the default subtitle. A null config or a null subtitle falls back to the
                        // resource string.
                        val successSubtitle = (arg as QrAuthConfig?)
                            ?.authQrSuccessSubtitle ?: stringResource(R.string.auth_qr_success_subtitle)
                        QrResultContent(
                            modifier = Modifier.fillMaxSize(),
                            icon = painterResource(id = R.drawable.ic_apply_m),
                            title = successTitle,
                            subtitle = successSubtitle
                        )
                    }
                    // Padding here comes from LocalDimens.current, unlike the authDimens() used in
                    // the other branches.
                    ButtonItem(
                        text = stringResource(R.string.auth_qr_success_ok),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = LocalDimens.current.spaceM,
                                end = LocalDimens.current.spaceM,
                                bottom = LocalDimens.current.spaceM
                            ),
                        onClick = callback as () -> Unit
                    )
                }
            }
            9 -> {
                Column(modifier = Modifier.padding(authDimens().spaceM)) {
                    Text(
                        text = stringResource(R.string.auth_wait_confirmation_title),
                        modifier = Modifier.fillMaxWidth(),
                        style = authTypography().headline
                    )
                    Text(
                        text = stringResource(R.string.auth_wait_confirmation_content),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = authDimens().spaceM),
                        style = authTypography().body
                    )
                    // arg must be a State whose value is a String. Reading value during
                    // composition makes this text recompose whenever the state changes, so the
                    // timer line updates without the whole screen being rebuilt.
                    Text(
                        text = stringResource(
                            R.string.auth_wait_confirmation_timer,
                            (arg as State<*>).value as String
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = authDimens().spaceXL),
                        style = authTypography().body
                    )
                }
                // The button is emitted as a sibling after the column rather than inside it, so
                // the caller's container decides how the two are arranged.
                ButtonItem(
                    text = stringResource(R.string.auth_wait_confirmation_ok),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = authDimens().spaceM, end = authDimens().spaceM, bottom = authDimens().spaceM),
                    onClick = callback as () -> Unit
                )
            }
            10 -> {
                val paddingValues = receiver as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Follows the same pattern as case 0, but with the two-factor state types.
                    // Only ConfirmationHelpContentState draws content; null or other states leave
                    // the column empty.
                    val state = arg as ConfirmationHelpViewState?
                    if (state is ConfirmationHelpContentState) {
                        ConfirmationHelpViewContent(
                            content = state,
                            onCallClicked = callback as () -> Unit
                        )
                    }
                }
            }
            11 -> {
                // Only the ready model shows the help button, and it is disabled while isLoading
                // is true. A null or non-ready model draws nothing.
                val state = arg as EmailConfirmScreenModel?
                if (state is EmailConfirmScreenModelReady) {
                    helpButton(onClick = callback as () -> Unit, enabled = !state.isLoading)
                }
            }
            else -> {
                // Mirrors case 11 for SMS confirmation: the button appears only for
                // SmsConfirmReadyState and is disabled while it is loading.
                val state = arg as SmsConfirmState?
                if (state is SmsConfirmReadyState) {
                    helpButton(onClick = callback as () -> Unit, enabled = !state.isLoading)
                }
            }
        }
    }

    // A composable lambda is compiled to a Function3 taking the composer and the changed flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        (content as Function3<Any, Composer, Int, Unit>).invoke(receiver, composer, changed)
    }
}
