package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.core.content.IntentCompat
import app.composables.EnrollmentContext
import app.listener.ServerTimeRepository
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.api.signIn.SignInApi
import ru.evtatia.sdk.auth.password.create.impl.CreatePasswordInteractor
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthScreen
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavHost
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * The sign-in SDK's host activity. The host starts it for a result with its [Config] in the
 * "config" extra; the screens run against the auth center at [Config.apiHost] and, once the
 * process is finished, the activity answers RESULT_OK with the access token, the account and
 * what the screens learned ([ResultData]); leaving the flow answers RESULT_CANCELED.
 */
class AuthEntryActivity : ComponentActivity(), AuthRouter.Host {

    lateinit var config: Config
        private set

    /** Filled by the screens as they go, returned with the token. */
    val resultData = ResultData()

    private lateinit var router: AuthRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = IntentCompat.getParcelableExtra(intent, EXTRA_CONFIG, Config::class.java)
        if (config == null) {
            // Without a config there is no auth center to ask.
            onCancelled()
            return
        }
        this.config = config
        val retrofit = LoginApiClient.retrofit(config)
        val qrProcessId = intent.getStringExtra(EXTRA_QR_PROCESS_ID)
        if (qrProcessId != null) {
            // A sign-in shown as a QR code on another device, approved by the signed-in user.
            val signInApi = retrofit.create(SignInApi::class.java)
            val errors = ErrorMessageResolver(this)
            setContent { MaterialTheme { Surface { QrAuthScreen(signInApi, config, qrProcessId, errors) } } }
            return
        }
        val client = LoginApiClient(
            retrofit.create(LoginApi::class.java),
            config.accessToken,
            LocationProvider.provideLocationHeaderManager(),
        )
        val accountApi = retrofit.create(AccountApi::class.java)
        val recovery = PasswordRecoveryClient.create(retrofit, config.accessToken)
        val registration = RegistrationClient.create(retrofit, config.accessToken, LocationProvider.provideLocationHeaderManager())
        val passwordCommands = CreatePasswordInteractor(
            EnrollmentContext.create(retrofit, config.accessToken), registration, recovery, ServerTimeRepository(),
        )
        router = AuthRouter(AuthRoute.AuthLoading(), this)
        val errors = ErrorMessageResolver(this)
        setContent {
            AuthNavHost(router, client, recovery, registration, accountApi, passwordCommands, config, resultData, errors)
        }
    }

    override fun onAuthorized(accessToken: String, userAccount: UserAccount?) {
        val data = Intent()
            .putExtra(EXTRA_ACCESS_TOKEN, accessToken)
            .putExtra(EXTRA_PHONE, resultData.phone)
            .putExtra(EXTRA_FORCE_LOGIN, resultData.forceLogin)
        userAccount?.let { data.putExtra(EXTRA_USER_ACCOUNT, Json.encodeToString(UserAccount.serializer(), it)) }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_CONFIG = "config"
        const val EXTRA_ACCESS_TOKEN = "accessToken"
        /** The account as its JSON form (UserAccount is serializable, not Parcelable). */
        const val EXTRA_USER_ACCOUNT = "userAccount"
        const val EXTRA_PHONE = "phone"
        const val EXTRA_FORCE_LOGIN = "forceLogin"
        const val EXTRA_QR_PROCESS_ID = "qrProcessId"

        /** What the host starts for a result to sign the user in. */
        fun createIntent(context: Context, config: Config): Intent =
            Intent(context, AuthEntryActivity::class.java).putExtra(EXTRA_CONFIG, config)

        /**
         * What the host starts for a result when its signed-in user ([Config.accessToken]) has
         * read the QR code of a sign-in on another device: RESULT_OK once it is allowed,
         * RESULT_CANCELED when the user declines, 200 when it cannot be approved.
         */
        fun createQrAuthIntent(context: Context, config: Config, processId: String): Intent =
            createIntent(context, config).putExtra(EXTRA_QR_PROCESS_ID, processId)
    }
}
