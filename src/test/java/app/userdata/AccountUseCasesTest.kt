package app.userdata

import org.junit.Rule
import app.testing.BackendAccount
import androidx.test.ext.junit.runners.AndroidJUnit4
import billing.model.ChangePasswordParams
import billing.model.PurchaseStatus
import billing.model.RestoreAccountParams
import id.BackendUrl
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.network.ApiException
import app.network.ParsedErrorException
import app.network.RedirectException

@RunWith(AndroidJUnit4::class)
class AccountUseCasesTest {
    @get:Rule val account = BackendAccount()
    private val backend get() = account.backend
    private val context get() = account.context
    private val store get() = account.userData
    private val purchases get() = account.purchases
    private val client get() = account.client

    private fun <T> p(value: T) = Provider { value }
    private fun register() = account.signUp("secret1", "Driver")
    private fun login(password: String = "secret1") = account.signIn(password)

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

        SyncReceiptUseCase(p(client), p(account.device), p(account.versions), p(store), p(BackendUrl))(RestoreAccountParams("a@b.c", "secret1")).getOrThrow()
        assertNotNull(store.readUserData())
        assertTrue(login().isSuccess)
    }
}
