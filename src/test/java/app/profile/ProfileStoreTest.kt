package app.profile

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.logout.OnLogoutCleanup
import app.purchases.PurchaseStorage
import app.resources.StringResources
import app.settings.PagesConfig
import app.testing.idleUntil
import app.userdata.DeleteDeviceUseCase
import app.userdata.GetProductsUseCase
import app.userdata.GetUserUseCase
import app.userdata.LoginUseCase
import app.userdata.LogoutUseCase
import app.userdata.RefreshPurchasesUseCase
import app.userdata.RegisterDeviceUseCase
import app.userdata.SignInUseCase
import app.validation.ErrorMessageMapper
import app.version.AppVersionProvider
import billing.model.LoginParams
import billing.model.RegisterParams
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

/**
 * The profile screen's store against the backend stand-in: signing out ends the session there and
 * here (and can release the device), and a session the server ended goes back to sign-in.
 */
@RunWith(AndroidJUnit4::class)
class ProfileStoreTest {
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var userData: UserDataAdapter
    private lateinit var store: Store<ProfileEvent, ProfileScreenState, Any>
    private lateinit var login: () -> Result<*>
    private val navigation = mutableListOf<String>()
    private var cleanups = 0

    @Before fun start() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        userData = UserDataAdapter(PagesConfig(context), json)
        val purchases = PurchaseStorage(context)
        val invalidator = SessionInvalidator({ userData }, { userData }, { purchases }, Optional.empty())
        val client = createBearerApiClient(
            OkHttpClient.Builder(), json, backendInterceptors(json, invalidator),
            TokenAuthenticator(userData, userData, json, OkHttpClient.Builder(), invalidator),
        )
        val device = ContextHolder(context)
        val versions = AppVersionProvider(context)
        login = { runBlocking { LoginUseCase(client, device, versions, userData, Provider { BackendUrl })(LoginParams("a@b.c", "password1")) } }
        runBlocking {
            SignInUseCase(client, device, versions, { BackendUrl })(RegisterParams("a@b.c", "password1", "Driver")).getOrThrow()
            login().getOrThrow()
            RegisterDeviceUseCase(client, userData, userData, versions, device)().getOrThrow()
        }
        val dispatchers = object : AppDispatchers() {
            override val main = Dispatchers.Main.immediate
        }
        store = DefaultStoreFactory().create(
            initialState = ProfileScreenState(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = {
                ProfileStore(
                    dispatchers,
                    Provider { GetUserUseCase(client, userData) },
                    Provider { RefreshPurchasesUseCase(client, userData, purchases) },
                    Provider { GetProductsUseCase(client, userData) },
                    Provider { LogoutUseCase(client, userData, purchases) },
                    Provider { DeleteDeviceUseCase(client, userData, device) },
                    Provider { userData },
                    Provider { object : OnLogoutCleanup { override suspend fun onLogoutCleanup() { cleanups++ } } },
                    Provider { ErrorMessageMapper(StringResources(context)) },
                    onUnauthorized = { navigation += "auth" },
                    onClose = { navigation += "close" },
                    onAddPurchase = { navigation += "add purchase" },
                    onChangePassword = { navigation += "change password" },
                    onDeleteAccount = { navigation += "delete account" },
                )
            },
            reducer = ProfileReducer(),
        )
    }

    @After fun stop() {
        store.dispose()
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test fun signingOutEndsTheSessionAndCanReleaseTheDevice() {
        idleUntil { store.state.email.isNotEmpty() }
        assertEquals(1, backend.user("a@b.c")!!.devices.size)

        store.accept(ProfileEvent.Logout(unbindDevice = true))
        idleUntil { navigation.isNotEmpty() }

        assertEquals(listOf("auth"), navigation)
        assertNull(runBlocking { userData.readUserData() })
        assertEquals(1, cleanups)
        assertTrue(backend.user("a@b.c")!!.devices.isEmpty())
        // The same password signs in again.
        assertTrue(login().isSuccess)
    }

    @Test fun aSessionTheServerEndedGoesBackToSignIn() {
        idleUntil { store.state.email.isNotEmpty() }
        backend.purgeAccount("a@b.c")

        store.accept(ProfileEvent.Retry)
        idleUntil { navigation.isNotEmpty() }
        assertEquals(listOf("auth"), navigation)
    }
}
