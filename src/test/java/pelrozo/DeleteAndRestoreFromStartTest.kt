package pelrozo

import app.testing.signInOnTheScreen
import account.delete.DeleteAccountFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.inject.fragment.InjectedFragment
import app.profile.UserProfileFragment
import app.testing.LauncherFromStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R

/**
 * From MainActivity: signed in, the profile's delete-account screen (consequences accepted, the
 * dialog confirmed) leaves the account pending deletion and ends the session; signing in again
 * opens the restore screen, whose button restores the account and goes on to the profile.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class DeleteAndRestoreFromStartTest {
    @get:Rule val launcher = LauncherFromStart()

    @Test fun aDeletedAccountIsRestoredAtTheNextSignIn() = with(launcher) {
        registerOnTheBackend()
        openTheAccountRow()
        signInOnTheScreen()
        await("the profile") { shown() is UserProfileFragment && shows("a@b.c") }
        click(text(R.string.feature_profile_ui_delete_account))
        await("the delete screen") { shown() is DeleteAccountFragment && shows(text(R.string.feature_profile_ui_delete_account_submit)) }

        tick()
        click(text(R.string.feature_profile_ui_delete_account_submit))
        awaitShown(text(R.string.delete_account_dialog_confirm))
        click(text(R.string.delete_account_dialog_confirm))
        await("sign-in") { shown() is InjectedFragment }
        assertNotNull(backend.user("a@b.c")!!.pendingDeletionSince)
        assertNull(runBlocking { userData.readUserData() })

        signInOnTheScreen()
        await("the restore screen") { shown() is PelroZoFragment && shows(text(R.string.feature_profile_ui_restore_account_submit)) }
        click(text(R.string.feature_profile_ui_restore_account_submit))
        await("the profile") { shown() is UserProfileFragment && shows("a@b.c") }

        assertNull(backend.user("a@b.c")!!.pendingDeletionSince)
        assertEquals("a@b.c", runBlocking { userData.readUserData() }!!.email)
    }
}
