package pelrozo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.purchases.PurchaseStorage
import app.resources.StringResources
import app.settings.PagesConfig
import app.testing.idleUntil
import app.userdata.DeleteUserUseCase
import app.userdata.LoginUseCase
import app.userdata.RegisterDeviceUseCase
import app.userdata.SignInUseCase
import app.userdata.SyncReceiptUseCase
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

/**
 * The restore screen's store against the backend stand-in: an account deleted on the server is
 * restored with the password sign-in left behind, or with one typed in when there is none.
 */
@RunWith(AndroidJUnit4::class)
class PelroZoStoreTest {
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var context: Context
    private lateinit var userData: UserDataAdapter
    private lateinit var login: LoginUseCase
    private lateinit var storeDeps: (AtomicHolder) -> Store<PelroZoEvent, PelroZoScreenState, Any>
    private var finished = false
    private var listenerCalls = 0

    @Before fun start() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        context = ApplicationProvider.getApplicationContext()
        userData = UserDataAdapter(PagesConfig(context), json)
        val purchases = PurchaseStorage(context)
        val invalidator = SessionInvalidator({ userData }, { userData }, { purchases }, Optional.empty())
        val client = createBearerApiClient(
            OkHttpClient.Builder(), json, backendInterceptors(json, invalidator),
            TokenAuthenticator(userData, userData, json, OkHttpClient.Builder(), invalidator),
        )
        val device = ContextHolder(context)
        val versions = AppVersionProvider(context)
        login = LoginUseCase(client, device, versions, userData, Provider { BackendUrl })
        runBlocking {
            SignInUseCase(client, device, versions, { BackendUrl })(RegisterParams("a@b.c", "password1", null)).getOrThrow()
            login(LoginParams("a@b.c", "password1")).getOrThrow()
            DeleteUserUseCase({ client }, { userData }, { userData }, { purchases })().getOrThrow()
        }
        val strings = StringResources(context)
        val dispatchers = object : AppDispatchers() {
            override val main = Dispatchers.Main.immediate
        }
        storeDeps = { pending ->
            DefaultStoreFactory().create(
                initialState = PelroZoScreenState("a@b.c", null, true, false, "", null, false, null),
                bootstrapper = SimpleBootstrapper(PelroZoActionEvent),
                executorFactory = {
                    PelroZoStore(
                        PelroZoArgs("a@b.c", null, true),
                        dispatchers,
                        Provider { SyncReceiptUseCase({ client }, { device }, { versions }, { userData }, { BackendUrl }) },
                        Provider { RegisterDeviceUseCase(client, userData, userData, versions, device) },
                        Provider { LoginSuccessListener { listenerCalls++ } },
                        Provider { PasswordValidator() },
                        Provider { pending },
                        Provider { ErrorMessageMapper(strings) },
                        Provider { strings },
                        onBack = {},
                        onFinish = { finished = true },
                    )
                },
                reducer = PelroZoReducer(),
            )
        }
    }

    @After fun stop() {
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test fun thePasswordFromSignInRestoresTheAccountWithoutAskingAgain() {
        val pending = AtomicHolder().apply { credentials = Credentials("A@B.C", "password1") }
        val store = storeDeps(pending)
        assertFalse(store.state.needPasswordInput)
        assertNull(pending.credentials)

        store.accept(RestoreClicked)
        idleUntil { finished }

        assertTrue(finished)
        assertEquals(1, listenerCalls)
        assertNotNull(runBlocking { userData.readUserData() })
        assertNull(backend.user("a@b.c")!!.pendingDeletionSince)
    }

    @Test fun withoutOneTheTypedPasswordIsUsedAndAWrongOneIsShown() {
        val store = storeDeps(AtomicHolder())
        assertTrue(store.state.needPasswordInput)

        store.accept(OnPasswordChanged("wrong-password"))
        store.accept(RestoreClicked)
        idleUntil { store.state.errorMessage != null }
        assertFalse(finished)
        assertFalse(store.state.isLoading)
        assertNotNull(backend.user("a@b.c")!!.pendingDeletionSince)

        store.accept(OnPasswordChanged(" password1 "))
        store.accept(RestoreClicked)
        idleUntil { finished }
        assertTrue(finished)
        assertTrue(runBlocking { login(LoginParams("a@b.c", "password1")) }.isSuccess)
    }
}
