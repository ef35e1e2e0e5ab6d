package app.fragments

import android.Manifest
import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.launcher.PermissionChecker
import app.launcher2.InstalledAppsRepository
import app.resources.StringResources
import app.testing.idleUntil
import appupdate.AppUpdateController
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.ActivityScreen
import dagger.Lazy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R
import settings.items.TwoLineUiItem

/**
 * The app warnings screen (ScreenSpec 4): one row per grant the launcher needs, each checked when
 * granted; a click on an open row leads to what grants it (a system screen through the router, or
 * the runtime permission request the fragment launches).
 */
@RunWith(AndroidJUnit4::class)
class SettingsAppWarningsTest {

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

    @Test
    fun aGrantedPermissionShowsCheckedAndAnOpenOneLeadsToItsSystemScreen() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val viewModel = viewModel()
        val rows = rows(viewModel)

        // No update is pending, so only the six grants are listed.
        assertEquals(setOf(0, 1, 2, 3, 4, 5), rows.keys)
        assertEquals(context.getString(R.string.settings_app_warnings_read_phone_state_permission_title), rows.getValue(5).title)
        assertEquals(R.drawable.ic_checkbox_checked, rows.getValue(5).iconId)
        assertFalse(rows.getValue(5).isClickable)
        val overlay = rows.getValue(SettingsAppWarningsViewModel.DRAW_OVER)
        assertEquals(R.drawable.ic_warning, overlay.iconId)
        assertTrue(overlay.isClickable)

        viewModel.onItemClick(overlay)
        idleUntil { commands.isNotEmpty() }

        val screen = (commands.single() as Forward).screen as ActivityScreen
        val intent = screen.createIntent(context)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        assertEquals("package:" + context.packageName, intent.dataString)
    }

    @Test
    fun theLocationRowAsksTheFragmentToRequestLocation() {
        val viewModel = viewModel()
        val location = rows(viewModel).getValue(SettingsAppWarningsViewModel.LOCATION)

        viewModel.onItemClick(location)

        val request = viewModel.events.replayCache.single() as PermissionRequest
        assertArrayEquals(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.permissions,
        )
        assertTrue(commands.isEmpty())
    }
}
