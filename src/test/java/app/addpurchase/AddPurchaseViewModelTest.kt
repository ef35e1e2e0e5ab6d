package app.addpurchase

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.purchases.PurchaseStorage
import app.resources.StringResources
import app.settings.PagesConfig
import app.userdata.ClaimPurchaseUseCase
import app.userdata.LoginUseCase
import app.userdata.RefreshPurchasesUseCase
import app.userdata.SignInUseCase
import app.version.AppVersionProvider
import billing.model.LoginParams
import billing.model.RegisterParams
import billing.model.Store
import com.github.terrakok.cicerone.Router
import id.BackendUrl
import id.TokenAuthenticator
import id.backendInterceptors
import id.createBearerApiClient
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

@RunWith(AndroidJUnit4::class)
class AddPurchaseViewModelTest {
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var context: Context
    private lateinit var viewModel: AddPurchaseViewModel
    private val toasts = mutableListOf<String>()

    /** Intents run where they are sent, so the test sees their effect once the main looper idles. */
    private val inline = object : AppDispatchers() {
        override val io: CoroutineDispatcher get() = Dispatchers.Unconfined
    }

    @Before fun start() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        context = ApplicationProvider.getApplicationContext()
        val store = UserDataAdapter(PagesConfig(context), json)
        val purchases = PurchaseStorage(context)
        val invalidator = SessionInvalidator({ store }, { store }, { purchases }, Optional.empty())
        val client = createBearerApiClient(
            OkHttpClient.Builder(), json, backendInterceptors(json, invalidator),
            TokenAuthenticator(store, store, json, OkHttpClient.Builder(), invalidator),
        )
        runBlocking {
            SignInUseCase(client, ContextHolder(context), AppVersionProvider(context), { BackendUrl })(RegisterParams("a@b.c", "secret1", null)).getOrThrow()
            LoginUseCase(client, ContextHolder(context), AppVersionProvider(context), store, Provider { BackendUrl })(LoginParams("a@b.c", "secret1")).getOrThrow()
        }
        viewModel = AddPurchaseViewModel(
            inline, ClaimPurchaseUseCase(client, store), { StringResources(context) }, { Router() },
            { RefreshPurchasesUseCase(client, store, purchases) },
        )
        kotlinx.coroutines.CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { toasts += it.message } }
    }

    @After fun stop() {
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test fun anOrderTheStoreKnowsBecomesThePurchase() {
        backend.addStoreOrder("rustore", "A1", "premium")
        viewModel.onEvent(OnStoreSelected(Store.RUSTORE))
        viewModel.onEvent(OnOrderIdChanged("  A1 "))
        viewModel.onEvent(SimpleIntent.SUBMIT)

        idleUntil { backend.user("a@b.c")!!.purchases.isNotEmpty() && toasts.isNotEmpty() }
        assertEquals(1, backend.user("a@b.c")!!.purchases.size)
        assertEquals(listOf("Purchase claimed"), toasts)
    }

    @Test fun anUnknownOrderShowsTheErrorAndGrantsNothing() {
        viewModel.onEvent(OnStoreSelected(Store.RUSTORE))
        viewModel.onEvent(OnOrderIdChanged("nope"))
        viewModel.onEvent(SimpleIntent.SUBMIT)

        idleUntil { viewModel.state.value.errorMessage != null }
        assertFalse(viewModel.state.value.isLoading)
        assertTrue(backend.user("a@b.c")!!.purchases.isEmpty())
    }

    @Test fun googlePlayAndABlankOrderAreRefusedWithAMessage() {
        viewModel.onEvent(OnStoreSelected(Store.GOOGLE_PLAY))
        assertNull(viewModel.state.value.store)
        viewModel.onEvent(OnStoreSelected(Store.RUSTORE))
        viewModel.onEvent(OnOrderIdChanged("   "))
        viewModel.onEvent(SimpleIntent.SUBMIT)

        assertEquals(
            listOf(
                context.getString(R.string.feature_profile_ui_store_google_play_is_not_available),
                context.getString(R.string.feature_profile_ui_add_purchase_order_id_empty),
            ),
            toasts,
        )
        assertTrue(backend.requests.none { it.endsWith("/purchases/claim") })
    }
}
