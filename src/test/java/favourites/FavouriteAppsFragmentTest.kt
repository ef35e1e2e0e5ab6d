package favourites

import android.app.AlertDialog
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.LauncherFromStart
import app.testing.installLauncherApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import ru.cyleno.vaglauncher.R

/**
 * The favourites menu from the start: the apps button of the start screen's first page opens it
 * (the UI settings' default), an empty slot opens the app picker, the picked app is stored and
 * shows in the slot, and a tap on the slot then starts it.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class FavouriteAppsFragmentTest {

    @get:Rule val launcher = LauncherFromStart()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aFavouriteSetThroughThePickerShowsInItsSlotAndStartsTheApp() {
        installLauncherApp(context, "com.example.maps", "Maps")
        installLauncherApp(context, "com.example.radio", "Radio")
        ShadowAlertDialog.reset()
        launcher.start()
        launcher.tapTheAppsButton()
        val fragment = launcher.awaitScreen<FavouriteAppsFragment>()

        val slot = fragment.binding.slots.slot4
        val addApp = context.getString(R.string.favourite_app_add_app)
        launcher.await("a free slot") { slot.title.text.toString() == addApp }

        // The free slot has no app yet: a tap offers the installed apps.
        slot.root.performClick()
        launcher.await("the picker") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        launcher.await("both apps offered") { picker.listView.adapter.count == 2 }
        shadowOf(picker).clickOnItem(1)
        launcher.await("Radio in the slot") { slot.title.text.toString() == "Radio" }
        assertEquals("Radio", slot.title.text.toString())
        assertEquals("custom_app_0", slot.root.tag)

        // Now the slot starts its app.
        slot.root.performClick()
        launcher.await("the app started") { shadowOf(launcher.activity).peekNextStartedActivity() != null }
        val launch = shadowOf(launcher.activity).nextStartedActivity
        assertEquals("com.example.radio", launch.component?.packageName ?: launch.`package`)
    }
}
