package api.bearer

import dto.request.DeviceRequest
import dto.request.LoginRequest
import dto.request.RegisterRequest
import id.createBearerApiClient
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import stubs.backend.LauncherBackendStandIn

class BearerApiClientTest {
    private val backend = LauncherBackendStandIn()
    private val client = createBearerApiClient(OkHttpClient.Builder(), Json { ignoreUnknownKeys = true }, emptyList(), null, backend.baseUrl)
    private val device = DeviceRequest("device-1", "Head unit", "1.0")

    @After fun stop() = backend.close()

    @Test fun registerThenSignInGivesTokensThatReadTheProfile() = runBlocking {
        client.updateAccount(RegisterRequest("vaglauncher", "a@b.c", "secret1", "Driver", "ru", device)).getOrThrow()
        val auth = client.uploadRecord(LoginRequest(email = "a@b.c", password = "secret1", device = device)).getOrThrow()
        val token = auth.tokens!!.accessToken!!
        val me = client.fetchStatus(token).getOrThrow()
        assertEquals("a@b.c", me.email)
        assertEquals("Driver", me.displayName)
        // Nothing is bought until something grants it.
        assertTrue(client.fetchProfile(token).getOrThrow().purchases.isEmpty())
    }

    @Test fun aWrongPasswordComesBackAsAFailureNotAThrow() = runBlocking {
        client.updateAccount(RegisterRequest("vaglauncher", "a@b.c", "secret1", null, null, device)).getOrThrow()
        val result = client.uploadRecord(LoginRequest(email = "a@b.c", password = "wrong", device = device))
        assertEquals(401, (result.exceptionOrNull() as HttpException).code())
    }

    @Test fun theThreeArgumentDeviceIsAnAndroidOneWithItsModelAndVersion() {
        assertEquals(DeviceRequest("device-1", "android", "Head unit", "1.0"), device)
    }

    @Test fun theProductListIsServedFromCacheUnlessForced() = runBlocking {
        val auth = client.updateAccount(RegisterRequest("vaglauncher", "a@b.c", "secret1", null, null, device)).getOrThrow()
        val token = auth.tokens!!.accessToken!!
        backend.addProduct("premium", "Premium")
        assertEquals(1, client.syncCache(token, null, force = false).getOrThrow().products.size)
        backend.addProduct("extra", "Extra")
        assertEquals(1, client.syncCache(token, null, force = false).getOrThrow().products.size)
        assertEquals(2, client.syncCache(token, null, force = true).getOrThrow().products.size)
    }
}
