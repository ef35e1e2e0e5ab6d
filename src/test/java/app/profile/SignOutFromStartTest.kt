package app.profile

import app.testing.signInOnTheScreen
import android.preference.PreferenceManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.inject.fragment.InjectedFragment
import app.prefs.SeatbeltIndicatorSetting
import app.prefs.SendTrackInfoToDashboardSetting
import app.testing.LauncherFromStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R

/**
 * From MainActivity on the app's own graph: signed in through the account row, the profile's sign
 * out (confirmed in its dialog, which releases this device by default) ends the session, runs the
 * launcher's logout cleanup (the one the graph binds) and leaves the sign-in screen as the only
 * screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class SignOutFromStartTest {
    @get:Rule val launcher = LauncherFromStart()

    @Test fun signingOutOnTheProfileRunsTheLogoutCleanupAndShowsSignIn() = with(launcher) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit()
            .putBoolean(SeatbeltIndicatorSetting.KEY, false)
            .putBoolean(SendTrackInfoToDashboardSetting.KEY, true)
            .putString("status_indicator_2", "evverio_metric")
            .putString("status_indicator_2_evverio_metric", "coolant")
            .commit()
        registerOnTheBackend()
        openTheAccountRow()
        signInOnTheScreen()
        await("the profile") { shown() is UserProfileFragment && shows("a@b.c") }
        assertEquals(1, backend.user("a@b.c")!!.devices.size)

        click(text(R.string.feature_profile_ui_logout))
        awaitShown(text(R.string.feature_profile_ui_logout_confirmation_dialog_title))
        click(text(android.R.string.ok))
        await("sign-in again") { shown() is InjectedFragment }

        assertNull(runBlocking { userData.readUserData() })
        assertTrue(backend.user("a@b.c")!!.devices.isEmpty())
        assertTrue(prefs.getBoolean(SeatbeltIndicatorSetting.KEY, false))
        assertFalse(prefs.getBoolean(SendTrackInfoToDashboardSetting.KEY, true))
        assertFalse(prefs.contains("status_indicator_2"))
        assertFalse(prefs.contains("status_indicator_2_evverio_metric"))
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }
}
