package app.userdata

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.bearer.BearerApiClient
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.purchases.PurchaseStorage
import app.settings.PagesConfig
import app.version.AppVersionProvider
import billing.model.ChangePasswordParams
import billing.model.LoginParams
import billing.model.PurchaseStatus
import billing.model.RegisterParams
import billing.model.RestoreAccountParams
import id.BackendUrl
import id.TokenAuthenticator
import id.backendInterceptors
import id.createBearerApiClient
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.network.ApiException
import app.network.ParsedErrorException
import app.network.RedirectException
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

@RunWith(AndroidJUnit4::class)
class AccountUseCasesTest {
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var context: Context
    private lateinit var store: UserDataAdapter
    private lateinit var purchases: PurchaseStorage
    private lateinit var client: BearerApiClient

    @Before fun start() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        context = ApplicationProvider.getApplicationContext()
        store = UserDataAdapter(PagesConfig(context), json)
        purchases = PurchaseStorage(context)
        val invalidator = SessionInvalidator({ store }, { store }, { purchases }, Optional.empty())
        client = createBearerApiClient(
            OkHttpClient.Builder(), json, backendInterceptors(json, invalidator),
            TokenAuthenticator(store, store, json, OkHttpClient.Builder(), invalidator),
        )
    }

    @After fun stop() {
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun <T> p(value: T) = Provider { value }
    private val versions get() = AppVersionProvider(context)
    private fun register(email: String = "a@b.c", password: String = "secret1") = runBlocking {
        SignInUseCase(client, ContextHolder(context), versions, { BackendUrl })(RegisterParams(email, password, "Driver")).getOrThrow()
    }
    private fun login(email: String = "a@b.c", password: String = "secret1") = runBlocking {
        LoginUseCase(client, ContextHolder(context), versions, store, p(BackendUrl))(LoginParams(email, password))
    }

    @Test fun signInStoresTheTokensAndTheProfileReadsWithThem() = runBlocking {
        register()
        val auth = login().getOrThrow()

        val stored = store.readUserData()!!
        assertEquals(auth.tokens.accessToken, stored.tokensData.accessToken)
        assertEquals("a@b.c", stored.email)
        assertEquals("Driver", GetUserUseCase(client, store)().getOrThrow().displayName)
    }

    @Test fun registrationSendsTheDeviceAndTheLanguage() {
        val auth = register()
        assertEquals("a@b.c", auth.user.email)
        assertEquals("Driver", backend.user("a@b.c")!!.displayName)
        assertNotNull(backend.user("a@b.c")!!.locale)
    }

    @Test fun aWrongPasswordFailsAndStoresNothing() = runBlocking {
        register()
        val error = login(password = "wrong").exceptionOrNull() as ApiException
        assertEquals(401, error.response.httpCode)
        assertEquals("INVALID_CREDENTIALS", error.response.errorCode)
        assertNull(store.readUserData())
    }

    @Test fun aServerErrorComesBackAsAFailure() = runBlocking {
        register()
        backend.failAllWith = "INTERNAL"
        assertEquals(500, (login().exceptionOrNull() as ApiException).response.httpCode)
    }

    @Test fun forgotPasswordAsksTheServerAndReturnsItsMessage() = runBlocking {
        val message = LoadStringUseCase(p(client), p(BackendUrl))("a@b.c").getOrThrow()
        assertTrue(message.isNotEmpty())
        assertEquals(listOf("a@b.c"), backend.resetRequests)
    }

    @Test fun changingThePasswordEndsTheLocalSessionAndTheNewOneSignsIn() = runBlocking {
        register()
        login().getOrThrow()
        ChangePasswordUseCase(p(client), p(store), p(store), p(purchases))(ChangePasswordParams("secret1", "secret2")).getOrThrow()

        assertNull(store.readUserData())
        assertTrue(login(password = "secret1").isFailure)
        assertTrue(login(password = "secret2").isSuccess)
    }

    @Test fun aWrongCurrentPasswordKeepsTheSession() = runBlocking {
        register()
        login().getOrThrow()
        val result = ChangePasswordUseCase(p(client), p(store), p(store), p(purchases))(ChangePasswordParams("nope", "secret2"))
        assertTrue(result.exceptionOrNull() is RedirectException)
        assertNotNull(store.readUserData())
    }

    @Test fun purchasesAreEmptyUntilTheServerHasOne() = runBlocking {
        register()
        login().getOrThrow()
        val refresh = RefreshPurchasesUseCase(client, store, purchases)
        assertTrue(refresh(true).getOrThrow().purchases.isEmpty())

        backend.grantPurchase("a@b.c", "premium", buildJsonObject { put("custom_pages", JsonPrimitive(true)) })
        val result = refresh(true).getOrThrow()
        val purchase = result.purchases.single() as billing.model.Purchase
        assertEquals(PurchaseStatus.ACTIVE, purchase.status)
        assertEquals(true, result.entitlements["custom_pages"])
    }

    @Test fun logoutEndsTheSessionOnTheServer() = runBlocking {
        register()
        login().getOrThrow()
        val refreshToken = store.readUserData()!!.tokensData.refreshToken
        LogoutUseCase(client, store, purchases)().getOrThrow()
        assertTrue(client.fetchSettings(dto.request.RefreshTokenRequest(refreshToken)).isFailure)
    }

    @Test fun anAccountTheServerDeletedEndsTheLocalSession() = runBlocking {
        register()
        login().getOrThrow()
        backend.purgeAccount("a@b.c")

        assertTrue(GetUserUseCase(client, store)().exceptionOrNull() is app.network.UnauthorizedException)
        assertNull(store.readUserData())
    }

    @Test fun aDeletedAccountIsRestoredWithItsPassword() = runBlocking {
        register()
        login().getOrThrow()
        DeleteUserUseCase(p(client), p(store), p(store), p(purchases))().getOrThrow()
        assertNull(store.readUserData())
        val pending = login().exceptionOrNull() as ParsedErrorException
        assertTrue(pending.retryable)
        assertNotNull(pending.detail)

        SyncReceiptUseCase(p(client), p(ContextHolder(context)), p(versions), p(store), p(BackendUrl))(RestoreAccountParams("a@b.c", "secret1")).getOrThrow()
        assertNotNull(store.readUserData())
        assertTrue(login().isSuccess)
    }
}
