package app.auth

import app.testing.signInOnTheScreen
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.inject.fragment.InjectedFragment
import app.profile.UserProfileFragment
import app.testing.LauncherFromStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R

/**
 * From MainActivity: signed in, the profile's change-password form changes it on the backend and
 * ends the session; sign-in then takes the new password back to the profile.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class ChangePasswordFromStartTest {
    @get:Rule val launcher = LauncherFromStart()

    private fun signIn(password: String) = with(launcher) {
        signInOnTheScreen(password)
        await("the profile") { shown() is UserProfileFragment && shows("a@b.c") }
    }

    @Test fun theNewPasswordEndsTheSessionAndSignsInAgain() = with(launcher) {
        registerOnTheBackend()
        openTheAccountRow()
        signIn("password1")
        click(text(R.string.feature_profile_ui_change_password))
        await("the form") { shown() is ChangePasswordFragment && shows(text(R.string.feature_profile_ui_change_password_new)) }

        type(text(R.string.feature_profile_ui_change_password_current), "password1")
        type(text(R.string.feature_profile_ui_change_password_new), "password2")
        type(text(R.string.feature_profile_ui_change_password_repeat), "password2")
        click(text(R.string.feature_profile_ui_change_password_submit))
        await("sign-in again") { shown() is InjectedFragment }

        assertEquals("password2", backend.user("a@b.c")!!.password)
        assertNull(runBlocking { userData.readUserData() })
        signIn("password2")
        assertEquals("a@b.c", runBlocking { userData.readUserData() }!!.email)
    }
}
