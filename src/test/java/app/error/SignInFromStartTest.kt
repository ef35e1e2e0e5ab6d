package app.error

import app.testing.signInOnTheScreen
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.inject.fragment.InjectedFragment
import app.profile.UserProfileFragment
import app.testing.LauncherFromStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * From MainActivity, the settings' account row of a driver not signed in here opens sign-in: the
 * right password opens the profile with the user and the purchases the server holds; a wrong one
 * shows the error the code gives and stores nothing.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class SignInFromStartTest {
    @get:Rule val launcher = LauncherFromStart()

    private fun signIn(password: String) = with(launcher) {
        openTheAccountRow()
        signInOnTheScreen(password)
    }

    @Test fun theRightPasswordOpensTheProfileWithThePurchases() = with(launcher) {
        registerOnTheBackend()
        backend.addProduct("premium", "Premium")
        backend.grantPurchase("a@b.c", "premium")
        signIn("password1")
        await("the profile") { shown() is UserProfileFragment && shows("Premium") }

        assertTrue(shows("Driver"))
        assertTrue(shows("ACTIVE"))
        assertEquals("a@b.c", runBlocking { userData.readUserData() }!!.email)
        assertEquals(1, backend.user("a@b.c")!!.devices.size)
    }

    @Test fun aWrongPasswordShowsTheErrorTheCodeGives() = with(launcher) {
        registerOnTheBackend()
        signIn("password2")
        // INVALID_CREDENTIALS is no code the message mapper names: it shows the server's message.
        await("the error") { shows("invalid credentials") }

        assertTrue(shown() is InjectedFragment)
        assertNull(runBlocking { userData.readUserData() })
    }
}
