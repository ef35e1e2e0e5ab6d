package app.testing

import android.content.Context
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.purchases.PurchaseStorage
import app.settings.PagesConfig
import app.userdata.LoginUseCase
import app.userdata.SignInUseCase
import app.version.AppVersionProvider
import billing.model.LoginParams
import billing.model.RegisterParams
import id.BackendUrl
import id.TokenAuthenticator
import id.createBearerApiClient
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import session4.SessionInvalidator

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
