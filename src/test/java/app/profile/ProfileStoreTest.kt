package app.profile

import org.junit.Rule
import app.testing.BackendAccount
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.preference.PreferenceManager
import androidx.room.Room
import app.logout.LogoutCleanupImpl
import app.logout.OnLogoutCleanup
import app.pages.CustomPagesAccessGate
import app.prefs.SeatbeltIndicatorSetting
import app.prefs.SendTrackInfoToDashboardSetting
import app.settings5.SettingsStore
import org.junit.Assert.assertFalse
import ru.cyleno.vaglauncher.core.db.LauncherDatabase
import app.resources.StringResources
import app.settings.PagesConfig
import app.testing.idleUntil
import app.userdata.DeleteDeviceUseCase
import app.userdata.GetProductsUseCase
import app.userdata.GetUserUseCase
import app.userdata.LogoutUseCase
import app.userdata.RefreshPurchasesUseCase
import app.userdata.RegisterDeviceUseCase
import app.validation.ErrorMessageMapper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import java.util.Optional
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The profile screen's store against the backend stand-in: signing out ends the session there and
 * here (and can release the device), and a session the server ended goes back to sign-in.
 * Signing out runs the launcher's logout cleanup after the session ends: the next user starts from
 * the default indicators, without the previous user's paid option, wallpaper, telemetry-box slots
 * and custom-page blocks.
 */
@RunWith(AndroidJUnit4::class)
class ProfileStoreTest {
    @get:Rule val account = BackendAccount()
    private val backend get() = account.backend
    private lateinit var store: Store<ProfileEvent, ProfileScreenState, Any>
    private val navigation = mutableListOf<String>()
    private var cleanups = 0
    private var cleanup: OnLogoutCleanup = object : OnLogoutCleanup { override suspend fun onLogoutCleanup() { cleanups++ } }

    @Before fun start(): Unit = with(account) {
        signUp(name = "Driver")
        signIn().getOrThrow()
        runBlocking { RegisterDeviceUseCase(client, userData, userData, versions, device)().getOrThrow() }
        store = DefaultStoreFactory().create(
            initialState = ProfileScreenState(),
            bootstrapper = SimpleBootstrapper(ProtoRestoreHelper),
            executorFactory = {
                val strings = StringResources(context)
                val dependencies = ProfileDependencies(
                    dispatchers, { GetUserUseCase(client, userData) }, { RefreshPurchasesUseCase(client, userData, purchases) },
                    { GetProductsUseCase(client, userData) }, { LogoutUseCase(client, userData, purchases) },
                    { DeleteDeviceUseCase(client, userData, device) }, { userData }, Optional.empty(),
                    { ErrorMessageMapper(strings) }, { client }, { strings },
                )
                UserProfileStore(
                    userData, dispatchers, RefreshPurchasesUseCase(client, userData, purchases), GetProductsUseCase(client, userData),
                    strings, DeleteDeviceUseCase(client, userData, device), LogoutUseCase(client, userData, purchases),
                    ErrorMessageMapper(strings), userData,
                    object : OnLogoutCleanup { override suspend fun onLogoutCleanup() = cleanup.onLogoutCleanup() },
                    GetUserUseCase(client, userData), dependencies, dependencies.emailVerificationCooldown,
                    onUnauthorized = { navigation += "auth" },
                    onAddPurchase = { navigation += "add purchase" },
                    onChangePassword = { navigation += "change password" },
                    onDeleteAccount = { navigation += "delete account" },
                    onClose = { navigation += "close" },
                )
            },
            reducer = ProfileReducer(),
        )
    }

    @After fun stop() {
        store.dispose()
    }

    @Test fun signingOutEndsTheSessionAndCanReleaseTheDevice() {
        idleUntil { store.state.email.isNotEmpty() }
        assertEquals(1, backend.user("a@b.c")!!.devices.size)

        store.accept(ProfileEvent.Logout(unbindDevice = true))
        idleUntil { navigation.isNotEmpty() }

        assertEquals(listOf("auth"), navigation)
        assertNull(runBlocking { account.userData.readUserData() })
        assertEquals(1, cleanups)
        assertTrue(backend.user("a@b.c")!!.devices.isEmpty())
        // The same password signs in again.
        assertTrue(account.signIn().isSuccess)
    }

    @Test fun theVerificationEmailIsSentAgain() {
        val labels = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Main.immediate).launch { store.labels.collect { labels += it } }
        idleUntil { store.state.email.isNotEmpty() }
        assertFalse(store.state.emailVerified)

        store.accept(ProfileEvent.ResendEmail)
        idleUntil { labels.isNotEmpty() }
        assertEquals(listOf<Any>(ShowToast(account.context.getString(R.string.feature_profile_ui_email_resend_sent))), labels)
        assertFalse(store.state.isResending)
    }

    @Test fun aSessionTheServerEndedGoesBackToSignIn() {
        idleUntil { store.state.email.isNotEmpty() }
        backend.purgeAccount("a@b.c")

        store.accept(ProfileEvent.Retry)
        idleUntil { navigation.isNotEmpty() }
        assertEquals(listOf("auth"), navigation)
    }

    @Test fun signingOutResetsTheLaunchersPerUserSettings() {
        val context = account.context
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val database = Room.inMemoryDatabaseBuilder(context, LauncherDatabase::class.java).allowMainThreadQueries().build()
        cleanup = LogoutCleanupImpl(
            SettingsStore(context, account.dispatchers), PagesConfig(context), { database },
            { CustomPagesAccessGate { account.payments(account.dispatchers) } },
        )
        fun blockTypes(): List<String> = database.query("SELECT block_type FROM custom_page_block", null).use { rows ->
            buildList { while (rows.moveToNext()) add(rows.getString(0)) }
        }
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

        assertNull(runBlocking { account.userData.readUserData() })
        assertTrue(prefs.getBoolean(SeatbeltIndicatorSetting.KEY, false))
        assertFalse(prefs.getBoolean(SendTrackInfoToDashboardSetting.KEY, true))
        assertNull(prefs.getString("custom_bg_image_uri", null))
        assertFalse(prefs.contains("status_indicator_2_evverio_metric"))
        assertEquals("speed", prefs.getString("driving_indicator_0", null))
        assertEquals(listOf("clock"), blockTypes())
        database.close()
    }
}
