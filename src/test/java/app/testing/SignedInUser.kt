package app.testing

import ru.cyleno.vaglauncher.R
import app.inject.fragment.InjectedFragment
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.concurrency.AppDispatchers
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.payment2.InAppPaymentsRepository
import app.purchases.PurchaseStorage
import app.settings.PagesConfig
import app.userdata.CreatePaymentUseCase
import app.userdata.GetProductsUseCase
import app.userdata.LoginUseCase
import app.userdata.RefreshPurchasesUseCase
import app.userdata.SignInUseCase
import app.version.AppVersionProvider
import billing.model.LoginParams
import billing.model.RegisterParams
import id.BackendUrl
import id.TokenAuthenticator
import id.backendInterceptors
import id.createBearerApiClient
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import payment.PaymentMapper
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn


/**
 * Registers a driver on the backend that [BackendUrl] points at and signs in through the app's own
 * use cases, as the sign-in screens do; the returned store holds the session.
 */
fun signInOnTheBackend(context: Context): UserDataAdapter {
    val json = Json { ignoreUnknownKeys = true }
    val userData = UserDataAdapter(PagesConfig(context), json)
    val invalidator = SessionInvalidator({ userData }, { userData }, { PurchaseStorage(context) }, Optional.empty())
    val client = createBearerApiClient(
        OkHttpClient.Builder(), json, emptyList(),
        TokenAuthenticator(userData, userData, json, OkHttpClient.Builder(), invalidator),
    )
    val device = ContextHolder(context)
    val versions = AppVersionProvider(context)
    runBlocking {
        SignInUseCase(client, device, versions, { BackendUrl })(RegisterParams("a@b.c", "password1", "Driver")).getOrThrow()
        LoginUseCase(client, device, versions, userData, Provider { BackendUrl })(LoginParams("a@b.c", "password1")).getOrThrow()
    }
    return userData
}

/** Signs in on the sign-in screen MainActivity shows, as the driver types it. */
fun LauncherFromStart.signInOnTheScreen(password: String = "password1") {
    await("sign-in") { shown() is InjectedFragment && shows(text(R.string.feature_profile_ui_forgot_password)) }
    type(text(R.string.feature_profile_ui_email), "a@b.c")
    type(text(R.string.feature_profile_ui_password), password)
    click(text(R.string.feature_profile_ui_login))
}

/**
 * A backend stand-in of the test's own (the app's backend URL points at it until the test ends,
 * as a rule, or [close]) and the app's account wiring against it, as the app's graph builds it:
 * the session store, the bearer client with the app's interceptors, the sign-up and sign-in use
 * cases. Built lazily: OkHttp looks at android.os.Build, which Robolectric sets up only then.
 */
class BackendAccount(val context: Context = ApplicationProvider.getApplicationContext()) : TestRule, AutoCloseable {
    val json = Json { ignoreUnknownKeys = true }
    val backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
    val userData by lazy { UserDataAdapter(PagesConfig(context), json) }
    val purchases by lazy { PurchaseStorage(context) }
    val client by lazy {
        val invalidator = SessionInvalidator({ userData }, { userData }, { purchases }, Optional.empty())
        createBearerApiClient(
            OkHttpClient.Builder(), json, backendInterceptors(json, invalidator),
            TokenAuthenticator(userData, userData, json, OkHttpClient.Builder(), invalidator),
        )
    }
    val device by lazy { ContextHolder(context) }
    val versions by lazy { AppVersionProvider(context) }
    val login by lazy { LoginUseCase(client, device, versions, userData, Provider { BackendUrl }) }

    /** The screens' stores run their main work where an intent is sent, so its effect shows at once. */
    val dispatchers by lazy { object : AppDispatchers() { override val main = Dispatchers.Main.immediate } }

    /** Registers [email] as the registration screen does. */
    fun signUp(password: String = "password1", name: String? = null, email: String = "a@b.c") = runBlocking {
        SignInUseCase(client, device, versions, { BackendUrl })(RegisterParams(email, password, name)).getOrThrow()
    }

    /** Signs in as the sign-in screen does; the session is kept in [userData]. */
    fun signIn(password: String = "password1", email: String = "a@b.c") = runBlocking { login(LoginParams(email, password)) }

    /** The paid-access checks and purchases, over this account's session. */
    internal fun payments(dispatchers: AppDispatchers = AppDispatchers()) = InAppPaymentsRepository(
        { RefreshPurchasesUseCase(client, userData, purchases) },
        { GetProductsUseCase(client, userData) },
        { CreatePaymentUseCase(client, userData, Provider { PaymentMapper }) },
        userData, dispatchers, Optional.empty(),
    )

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() = try { base.evaluate() } finally { close() }
    }

    override fun close() {
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }
}
