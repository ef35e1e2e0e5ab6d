package id

import org.junit.Rule
import app.testing.BackendAccount
import androidx.test.ext.junit.runners.AndroidJUnit4
import auth.TokensData
import auth.UserData
import dto.request.DeviceRequest
import dto.request.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TokenAuthenticatorTest {
    @get:Rule val account = BackendAccount()
    private val backend get() = account.backend
    private val store get() = account.userData
    private val client get() = account.client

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
