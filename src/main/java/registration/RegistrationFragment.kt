package registration

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.compose.PasswordField
import app.carbrand.BrandFragment
import app.concurrency.AppDispatchers
import app.coroutine3.UserDataAdapter
import app.resources.StringResources
import app.userdata.SignInUseCase
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import pelrozo.AtomicHolder
import ru.cyleno.vaglauncher.R

/** What the registration screen builds its [RegistrationViewModel] store from. */
class RegistrationDependencies @Inject constructor(
    val dispatchers: AppDispatchers,
    val registerUseCase: Provider<SignInUseCase>,
    val router: Provider<Router>,
    val emailValidator: Provider<EmailValidator>,
    val passwordValidator: Provider<PasswordValidator>,
    val messageMapper: Provider<ErrorMessageMapper>,
    val userDataProvider: Provider<UserDataAdapter>,
    val pendingRestoreCredentials: Provider<AtomicHolder>,
    val resources: Provider<StringResources>,
)

/**
 * The registration screen, opened from sign-in (no fragment of it survives: written from the
 * sign-in screen's link and the registration store). A new account goes back to sign-in.
 */
@AndroidEntryPoint(BrandFragment::class)
internal class RegistrationFragment : Hilt_RegistrationFragment() {

    @Inject
    lateinit var deps: RegistrationDependencies

    private lateinit var store: Store<PrivacyAction, RegisterState, Any>

    @Composable
    override fun Content(showContent: Boolean, paddingValues: PaddingValues) {
        RegistrationContent(store.stateFlow.collectAsState().value, store::accept, Modifier.padding(paddingValues))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val d = deps
        store = DefaultStoreFactory().create(
            initialState = RegisterState(),
            executorFactory = {
                RegistrationViewModel(
                    d.dispatchers, d.registerUseCase, d.router, d.emailValidator, d.passwordValidator,
                    d.messageMapper.get(), d.userDataProvider, d.pendingRestoreCredentials,
                )
            },
            reducer = RegistrationReducer(d.resources),
        )
    }

    override fun onDestroy() {
        store.dispose()
        super.onDestroy()
    }
}

/** The consent page the registration form's privacy-policy link opens, as the consent screen names it. */
internal const val CONSENT_URL = "https://app.example/public/consent"

/** The form; the register button waits for the privacy policy to be accepted. */
@Composable
internal fun RegistrationContent(state: RegisterState, onIntent: (PrivacyAction) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxWidth().padding(24.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.feature_profile_ui_register), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = state.email,
            onValueChange = { onIntent(OnEmailChanged(it)) },
            label = { Text(stringResource(R.string.feature_profile_ui_email)) },
            isError = state.emailFieldError != null,
            supportingText = state.emailFieldError?.let { { Text(it) } },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.nickname,
            onValueChange = { onIntent(OnNicknameChanged(it)) },
            label = { Text(stringResource(R.string.feature_profile_ui_nickname)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        PasswordField(state.password, state.passwordFieldError, R.string.feature_profile_ui_password, !state.isLoading) {
            onIntent(OnPasswordChanged(it))
        }
        PasswordField(state.repeatPassword, state.repeatPasswordFieldError, R.string.feature_profile_ui_repeat_password, !state.isLoading) {
            onIntent(OnRepeatPasswordChanged(it))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(state.privacyPolicyAccepted, { onIntent(OnPrivacyPolicyAcceptedChangedEvent(it)) })
            // The link shows the consent page (app/consent/ConsentFragment hands the form its address).
            val uriHandler = LocalUriHandler.current
            Text(
                stringResource(R.string.feature_profile_ui_privacy_policy_agree_prefix) + " " + stringResource(R.string.feature_profile_ui_privacy_policy_link_text),
                Modifier.clickable { uriHandler.openUri(CONSENT_URL) },
            )
        }
        state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = { onIntent(OnRegisterClick(state.email, state.nickname, state.password, state.repeatPassword)) },
                enabled = state.privacyPolicyAccepted,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.feature_profile_ui_register)) }
        }
        TextButton(onClick = { onIntent(BackClicked) }) { Text(stringResource(android.R.string.cancel)) }
    }
}
