package account.delete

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
import app.userdata.DeleteUserUseCase
import app.userdata.LoginUseCase
import app.userdata.SignInUseCase
import app.validation.ErrorMessageMapper
import app.version.AppVersionProvider
import billing.model.LoginParams
import billing.model.RegisterParams
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import id.BackendUrl
import id.TokenAuthenticator
import id.backendInterceptors
import id.createBearerApiClient
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
 * The delete-account screen's store against the backend stand-in: nothing happens until the
 * consequences are accepted and the dialog confirmed; then the account is pending deletion on the
 * server, the local session ends and the launcher's per-user settings are reset.
 */
@RunWith(AndroidJUnit4::class)
class DeleteAccountStoreTest {
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var userData: UserDataAdapter
    private lateinit var store: Store<DeleteAccountEvent, DeleteAccountScreenState, Any>
    private val labels = mutableListOf<Any>()
    private var deleted = false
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
        runBlocking {
            SignInUseCase(client, ContextHolder(context), AppVersionProvider(context), { BackendUrl })(RegisterParams("a@b.c", "password1", null)).getOrThrow()
            LoginUseCase(client, ContextHolder(context), AppVersionProvider(context), userData, Provider { BackendUrl })(LoginParams("a@b.c", "password1")).getOrThrow()
        }
        val dispatchers = object : AppDispatchers() {
            override val main = Dispatchers.Main.immediate
        }
        store = DefaultStoreFactory().create(
            initialState = DeleteAccountScreenState(),
            executorFactory = {
                DeleteAccountStore(
                    dispatchers,
                    Provider { DeleteUserUseCase({ client }, { userData }, { userData }, { purchases }) },
                    Provider { object : OnLogoutCleanup { override suspend fun onLogoutCleanup() { cleanups++ } } },
                    Provider { ErrorMessageMapper(StringResources(context)) },
                    onBack = {},
                    onDeleted = { deleted = true },
                )
            },
            reducer = DeleteAccountReducer(),
        )
        CoroutineScope(Dispatchers.Main.immediate).launch { store.labels.collect { labels += it } }
    }

    @After fun stop() {
        store.dispose()
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test fun aConfirmedDeletionLeavesTheAccountPendingAndEndsTheSession() {
        store.accept(DeleteClicked)
        assertEquals(emptyList<Any>(), labels)

        store.accept(OnConsequencesAcceptedChanged(true))
        store.accept(DeleteClicked)
        assertEquals(listOf<Any>(ConfirmDeletion), labels)
        assertNull(backend.user("a@b.c")!!.pendingDeletionSince)

        store.accept(DeleteConfirmed)
        idleUntil { deleted }

        assertTrue(deleted)
        assertEquals(1, cleanups)
        assertFalse(store.state.isLoading)
        assertNotNull(backend.user("a@b.c")!!.pendingDeletionSince)
        assertNull(runBlocking { userData.readUserData() })
    }

    @Test fun aFailedDeletionShowsTheErrorAndKeepsTheSession() {
        backend.failAllWith = "INTERNAL"
        store.accept(OnConsequencesAcceptedChanged(true))
        store.accept(DeleteConfirmed)
        idleUntil { store.state.errorMessage != null }

        assertFalse(deleted)
        assertEquals(0, cleanups)
        assertNotNull(runBlocking { userData.readUserData() })
    }
}
