package app.logout

import android.content.Context
import android.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.pages.CustomPagesAccessGate
import app.payment2.InAppPaymentsRepository
import app.prefs.SeatbeltIndicatorSetting
import app.prefs.SendTrackInfoToDashboardSetting
import app.profile.ProfileEvent
import app.profile.ProfileReducer
import app.profile.ProfileScreenState
import app.profile.ProfileStore
import app.purchases.PurchaseStorage
import app.resources.StringResources
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.userdata.CreatePaymentUseCase
import app.userdata.DeleteDeviceUseCase
import app.userdata.GetProductsUseCase
import app.userdata.GetUserUseCase
import app.userdata.LoginUseCase
import app.userdata.LogoutUseCase
import app.userdata.RefreshPurchasesUseCase
import app.userdata.SignInUseCase
import app.validation.ErrorMessageMapper
import app.version.AppVersionProvider
import billing.model.LoginParams
import billing.model.RegisterParams
import payment.PaymentMapper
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.testing.idleUntil
import ru.cyleno.vaglauncher.core.db.LauncherDatabase
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

/**
 * Signing out on the profile screen runs the launcher's logout cleanup after the session ends:
 * the next user starts from the default indicators, without the previous user's paid option,
 * wallpaper, telemetry-box slots and custom-page blocks.
 */
@RunWith(AndroidJUnit4::class)
class SignOutCleanupTest {
    private val json = Json { ignoreUnknownKeys = true }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var database: LauncherDatabase
    private lateinit var userData: UserDataAdapter
    private lateinit var store: Store<ProfileEvent, ProfileScreenState, Any>

    @Before fun start() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        database = Room.inMemoryDatabaseBuilder(context, LauncherDatabase::class.java).allowMainThreadQueries().build()
        val pages = PagesConfig(context)
        userData = UserDataAdapter(pages, json)
        val purchases = PurchaseStorage(context)
        val invalidator = SessionInvalidator({ userData }, { userData }, { purchases }, Optional.empty())
        val client = createBearerApiClient(
            OkHttpClient.Builder(), json, backendInterceptors(json, invalidator),
            TokenAuthenticator(userData, userData, json, OkHttpClient.Builder(), invalidator),
        )
        val device = ContextHolder(context)
        val versions = AppVersionProvider(context)
        runBlocking {
            SignInUseCase(client, device, versions, { BackendUrl })(RegisterParams("a@b.c", "password1", "Driver")).getOrThrow()
            LoginUseCase(client, device, versions, userData, Provider { BackendUrl })(LoginParams("a@b.c", "password1")).getOrThrow()
        }
        val dispatchers = object : AppDispatchers() {
            override val main = Dispatchers.Main.immediate
        }
        val payments = InAppPaymentsRepository(
            { RefreshPurchasesUseCase(client, userData, purchases) }, { GetProductsUseCase(client, userData) },
            { CreatePaymentUseCase(client, userData, Provider { PaymentMapper }) }, userData, dispatchers, Optional.empty(),
        )
        val cleanup = LogoutCleanupImpl(SettingsStore(context, dispatchers), pages, { database }, { CustomPagesAccessGate { payments } })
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
                    Provider { cleanup },
                    Provider { ErrorMessageMapper(StringResources(context)) },
                    onUnauthorized = {}, onClose = {}, onAddPurchase = {}, onChangePassword = {}, onDeleteAccount = {},
                )
            },
            reducer = ProfileReducer(),
        )
    }

    @After fun stop() {
        store.dispose()
        database.close()
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
        prefs.edit().clear().commit()
    }


    @Test fun signingOutResetsTheLaunchersPerUserSettings() {
        prefs.edit()
            .putBoolean(SeatbeltIndicatorSetting.KEY, false)
            .putBoolean(SendTrackInfoToDashboardSetting.KEY, true)
            .putString("custom_bg_image_uri", "content://wallpaper")
            .putString("status_indicator_2", "evverio_metric")
            .putString("status_indicator_2_evverio_metric", "coolant")
            .putString("driving_indicator_0", "speed")
            .commit()
        database.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO custom_page (id, title, panel_count, created_at) VALUES (1, 'Box', 2, 0)")
            execSQL("INSERT INTO custom_page_block (page_id, panel_index, block_type, config_json, config_version) VALUES (1, 0, 'evverio_metrics', '{}', 1)")
            execSQL("INSERT INTO custom_page_block (page_id, panel_index, block_type, config_json, config_version) VALUES (1, 1, 'clock', '{}', 1)")
        }
        idleUntil { store.state.email.isNotEmpty() }

        store.accept(ProfileEvent.Logout(false))
        // The custom-page blocks go last but one, before the paid-access cache is forgotten.
        idleUntil { blockTypes() == listOf("clock") }

        assertNull(runBlocking { userData.readUserData() })
        assertTrue(prefs.getBoolean(SeatbeltIndicatorSetting.KEY, false))
        assertFalse(prefs.getBoolean(SendTrackInfoToDashboardSetting.KEY, true))
        assertNull(prefs.getString("custom_bg_image_uri", null))
        assertFalse(prefs.contains("status_indicator_2_evverio_metric"))
        assertEquals("speed", prefs.getString("driving_indicator_0", null))
        assertEquals(listOf("clock"), blockTypes())
    }

    private fun blockTypes(): List<String> = database.query("SELECT block_type FROM custom_page_block", null).use { rows ->
        buildList { while (rows.moveToNext()) add(rows.getString(0)) }
    }
}
