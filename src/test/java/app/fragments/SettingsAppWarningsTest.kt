package app.fragments

import android.Manifest
import android.app.Application
import android.content.Context
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.launcher.PermissionChecker
import app.launcher2.InstalledAppsRepository
import app.resources.StringResources
import app.testing.LauncherFromStart
import app.testing.idleUntil
import appupdate.AppUpdateController
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.ActivityScreen
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import ru.cyleno.vaglauncher.R
import settings.items.TwoLineUiItem

/**
 * The app warnings screen (ScreenSpec 4): one row per grant the launcher needs, each checked when
 * granted; a click on an open row leads to what grants it (a system screen through the router, or
 * the runtime permission request the fragment launches).
 */
@RunWith(AndroidJUnit4::class)
class SettingsAppWarningsTest {
    @get:Rule val launcher = LauncherFromStart()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val commands = mutableListOf<Command>()
    private val cicerone = Cicerone.create(Router()).apply {
        getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                this@SettingsAppWarningsTest.commands += commands
            }
        })
    }

    private fun viewModel() = SettingsAppWarningsViewModel(
        cicerone.router,
        PermissionChecker(context),
        StringResources(context),
        InstalledAppsRepository(Lazy { context }, Lazy { AppDispatchers() }),
        AppUpdateController(Lazy { error("no update check in this test") }, Lazy { error("no download in this test") }, AppDispatchers()),
    )

    private fun rows(viewModel: SettingsAppWarningsViewModel): Map<Int, TwoLineUiItem> {
        viewModel.checkPermissions()
        idleUntil { viewModel.uiState.value.uiItems.isNotEmpty() }
        return viewModel.uiState.value.uiItems.map { it as TwoLineUiItem }.associateBy { it.itemId }
    }

    /** The events a view that starts collecting now receives, as the fragment's collector does. */
    private fun collected(viewModel: SettingsAppWarningsViewModel): List<ScreenEvent> {
        val events = mutableListOf<ScreenEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }
        return events
    }

    /** From MainActivity: the overlay row opens the system's overlay screen; once granted there, the row shows it. */
    @Test
    // A head unit tall enough that the root's rows are laid out without scrolling.
    @Config(qualifiers = "w1024dp-h1600dp-mdpi")
    fun theOverlayRowLeadsToItsSystemScreenAndShowsTheGrantOnReturn() = with(launcher) {
        val title = text(R.string.settings_app_warnings_draw_overlays_title)
        fun overlay() = (shown() as SettingsAppWarningsFragment).viewModel.uiState.value.uiItems
            .map { it as TwoLineUiItem }.single { it.itemId == SettingsAppWarningsViewModel.DRAW_OVER }
        openTheSettingsRow(text(R.string.settings_app_warnings_title))
        clickRow(title)
        await("the system screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        assertEquals("package:" + context.packageName, intent.dataString)

        // Granted there; the driver comes back to the screen later.
        ShadowSettings.setCanDrawOverlays(true)
        shown()!!.requireView().findViewById<View>(R.id.back).performClick()
        clickRow(text(R.string.settings_app_warnings_title))
        await("the grant shown") { shown() is SettingsAppWarningsFragment && overlay().iconId == R.drawable.ic_checkbox_checked }
        assertFalse(overlay().isClickable)
    }

    @Test
    fun theLocationRowAsksTheFragmentToRequestLocation() {
        val viewModel = viewModel()
        val location = rows(viewModel).getValue(SettingsAppWarningsViewModel.LOCATION)
        val events = collected(viewModel)

        viewModel.onItemClick(location)

        val request = events.single() as PermissionRequest
        assertArrayEquals(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.permissions,
        )
        assertTrue(commands.isEmpty())
    }

    /** A view made again after the tap (the screen turned, or back from the dialog) is not asked again. */
    @Test
    fun aViewMadeAfterTheLocationTapIsNotAskedAgain() {
        val viewModel = viewModel()
        val location = rows(viewModel).getValue(SettingsAppWarningsViewModel.LOCATION)
        val first = collected(viewModel)
        viewModel.onItemClick(location)

        val again = collected(viewModel)

        assertEquals(1, first.size)
        assertTrue(again.isEmpty())
    }
}
