package id

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.coroutine3.UserDataAdapter
import app.purchases.PurchaseStorage
import app.settings.PagesConfig
import auth.TokensData
import auth.UserData
import dto.request.DeviceRequest
import dto.request.RegisterRequest
import java.util.Optional
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

@RunWith(AndroidJUnit4::class)
class TokenAuthenticatorTest {
    // Built in @Before: OkHttp looks at android.os.Build, which Robolectric sets up only then.
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var store: UserDataAdapter
    private lateinit var client: api.bearer.BearerApiClient
    private val json = Json { ignoreUnknownKeys = true }

    @Before fun start() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        val context: Context = ApplicationProvider.getApplicationContext()
        store = UserDataAdapter(PagesConfig(context), json)
        val invalidator = SessionInvalidator({ store }, { store }, { PurchaseStorage(context) }, Optional.empty())
        client = createBearerApiClient(
            OkHttpClient.Builder(), json, emptyList(),
            TokenAuthenticator(store, store, json, OkHttpClient.Builder(), invalidator),
        )
    }

    @After fun stop() {
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun signedIn(): UserData = runBlocking {
        val auth = client.updateAccount(
            RegisterRequest("vaglauncher", "a@b.c", "secret1", null, null, DeviceRequest("d1", "unit", "1.0")),
        ).getOrThrow()
        val tokens = auth.tokens!!
        UserData(auth.user!!.id!!, TokensData(tokens.accessToken!!, tokens.refreshToken!!, tokens.expiresIn!!, "bearer"), null, "a@b.c", null)
            .also { store.mutate(it) }
    }

    @Test fun anExpiredTokenIsRefreshedOnceAndTheCallRetried() = runBlocking {
        val before = signedIn()
        backend.expireAccessTokens()

        val me = client.fetchStatus(before.tokensData.accessToken).getOrThrow()

        assertEquals("a@b.c", me.email)
        assertEquals(1, backend.refreshCalls.get())
        val after = store.readUserData()!!
        assertNotEquals(before.tokensData.accessToken, after.tokensData.accessToken)
        assertEquals(before.tokensData.refreshToken, after.tokensData.refreshToken)
    }

    @Test fun aRequestWithAnOlderTokenRetriesWithTheStoredOneWithoutRefreshing() = runBlocking {
        val first = signedIn()
        backend.expireAccessTokens()
        client.fetchStatus(first.tokensData.accessToken).getOrThrow()

        // A call that went out with the token replaced meanwhile takes the stored one.
        client.fetchStatus(first.tokensData.accessToken).getOrThrow()
        assertEquals(1, backend.refreshCalls.get())
    }

    @Test fun aRejectedRefreshEndsTheSession() = runBlocking {
        val user = signedIn()
        store.mutate(user.copy(tokensData = user.tokensData.copy(refreshToken = "revoked")))
        backend.expireAccessTokens()

        val result = client.fetchStatus(user.tokensData.accessToken)

        assertTrue(result.isFailure)
        assertNull(store.readUserData())
    }
}
