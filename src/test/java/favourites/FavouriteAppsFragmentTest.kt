package favourites

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.launcher.actions.ScreenSpec
import app.navigation.ScreenNavigator
import app.testing.HiltHostActivity
import app.testing.idleUntil
import app.testing.installLauncherApp
import com.github.terrakok.cicerone.Cicerone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.cyleno.vaglauncher.R

/**
 * The favourites menu (ScreenSpec 1) over the app's Hilt graph: an empty slot opens the app
 * picker, the picked app is stored and shows in the slot, and a tap on the slot then starts it.
 */
@RunWith(AndroidJUnit4::class)
class FavouriteAppsFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aFavouriteSetThroughThePickerShowsInItsSlotAndStartsTheApp() {
        installLauncherApp(context, "com.example.maps", "Maps")
        installLauncherApp(context, "com.example.radio", "Radio")
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val fragment = ScreenSpec(1).createFragment(activity.supportFragmentManager.fragmentFactory) as FavouriteAppsFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Cicerone.create(fragment.getViewModel().router).getNavigatorHolder().setNavigator(ScreenNavigator(activity))
        runBlocking { fragment.getViewModel().applicationsProvider.refresh() }

        val slot = fragment.binding.slots.slot4
        val addApp = context.getString(R.string.favourite_app_add_app)
        idleUntil { slot.title.text.toString() == addApp }
        assertEquals(addApp, slot.title.text.toString())

        // The free slot has no app yet: a tap offers the installed apps.
        slot.root.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(2, picker.listView.adapter.count)
        shadowOf(picker).clickOnItem(1)
        idleUntil { slot.title.text.toString() == "Radio" }
        assertEquals("Radio", slot.title.text.toString())
        assertEquals("custom_app_0", slot.root.tag)

        // Now the slot starts its app.
        slot.root.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val launch = shadowOf(activity).nextStartedActivity
        assertEquals("com.example.radio", launch.component?.packageName ?: launch.`package`)
    }
}
