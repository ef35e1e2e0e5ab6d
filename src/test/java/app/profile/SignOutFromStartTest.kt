package app.profile

import android.content.Context
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.AuthScreenNavigator
import app.coroutine3.UserDataAdapter
import app.indicators.IndicatorsFragment
import app.inject.fragment.InjectedFragment
import app.prefs.SeatbeltIndicatorSetting
import app.prefs.SendTrackInfoToDashboardSetting
import app.update2.UpdateSourceUrl
import com.arkivanov.mvikotlin.core.store.Store
import dagger.hilt.android.EntryPointAccessors
import id.BackendUrl
import indicator.CanDataIndicatorViewInjector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.testing.idleUntil
import app.testing.signInOnTheBackend
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.R
import stubs.backend.LauncherBackendStandIn
import stubs.update.UpdateServerStandIn

/**
 * From MainActivity on the app's own graph: the sign-in screen of a signed-in user goes on to the
 * profile, and signing out there ends the session, runs the launcher's logout cleanup (the one the
 * graph binds) and leaves the sign-in screen as the only screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class SignOutFromStartTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    private val updates = UpdateServerStandIn()
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var userData: UserDataAdapter
    private var started: ActivityController<MainActivity>? = null

    @Before fun start() {
        System.setProperty(UpdateSourceUrl.PROPERTY, updates.baseUrl)
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        userData = signInOnTheBackend(context)
    }

    @After fun stop() {
        started?.pause()?.stop()?.destroy()
        runBlocking { userData.mutate(null) }
        backend.close()
        updates.close()
        System.clearProperty(BackendUrl.PROPERTY)
        System.clearProperty(UpdateSourceUrl.PROPERTY)
    }


    private fun shown(activity: MainActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content)

    @Test fun signingOutOnTheProfileRunsTheLogoutCleanupAndShowsSignIn() {
        prefs.edit()
            .putBoolean(SeatbeltIndicatorSetting.KEY, false)
            .putBoolean(SendTrackInfoToDashboardSetting.KEY, true)
            .putString("status_indicator_2", "evverio_metric")
            .putString("status_indicator_2_evverio_metric", "coolant")
            .commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
        idleUntil { shown(activity) is IndicatorsFragment }

        val router = EntryPointAccessors.fromApplication(context, CanDataIndicatorViewInjector::class.java).router.get()
        AuthScreenNavigator(router).open()
        idleUntil { (shown(activity) as? UserProfileFragment)?.view != null }

        // The screen's own store, as its logout dialog's confirm button reaches it.
        @Suppress("UNCHECKED_CAST")
        val store = UserProfileFragment::class.java.getDeclaredField("store").apply { isAccessible = true }
            .get(shown(activity)) as Store<ProfileEvent, ProfileScreenState, Any>
        idleUntil { store.state.email.isNotEmpty() }
        store.accept(ProfileEvent.Logout(false))
        idleUntil { shown(activity) is InjectedFragment }

        assertNull(runBlocking { userData.readUserData() })
        assertTrue(prefs.getBoolean(SeatbeltIndicatorSetting.KEY, false))
        assertFalse(prefs.getBoolean(SendTrackInfoToDashboardSetting.KEY, true))
        assertFalse(prefs.contains("status_indicator_2"))
        assertFalse(prefs.contains("status_indicator_2_evverio_metric"))
        assertTrue(activity.supportFragmentManager.backStackEntryCount == 0)
    }
}
