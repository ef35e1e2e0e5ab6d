package status

import app.testing.canEvents
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.canbus.CanBusStore
import app.concurrency.AppDispatchers
import app.launcher.PermissionChecker
import app.launcher2.InstalledAppsRepository
import app.resources.StringResources
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.testing.adapterFrame
import app.testing.idleUntil
import appupdate.AppUpdateController
import com.github.terrakok.cicerone.Router
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The status screen's compass follows the heading the car sends (CAN 0x5C7) while show_compass is
 * on; with it off the compass stays hidden.
 */
@RunWith(AndroidJUnit4::class)
class StatusViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val bytes = MutableSharedFlow<ByteArray>(extraBufferCapacity = 64)
    private val provider = canEvents(bytes)
    private val settings = SettingsStore(context, AppDispatchers())

    private fun viewModel() = StatusViewModel(
        Router(), settings, PermissionChecker(context),
        InstalledAppsRepository(Lazy { context }, Lazy { AppDispatchers() }),
        CanBusStore(provider), StringResources(context), provider, PagesConfig(context),
        AppUpdateController(Lazy { error("no update check in this test") }, Lazy { error("no download in this test") }, AppDispatchers()),
    )

    @Test
    fun theCompassShowsTheHeadingFromTheCar() {
        runBlocking { settings.writePref("show_compass", true) }
        val model = viewModel()
        model.viewModelScope.launch(Dispatchers.Default) { model.compassCoroutine(this) }
        // No heading yet: the missing reading
        idleUntil { model.screenState.value.isShowCompass }
        assertEquals("---", model.screenState.value.compassDegree)
        assertEquals(0, model.screenState.value.compassDegreeForArrow)

        idleUntil { bytes.subscriptionCount.value > 0 }
        // a 4-byte frame, byte 2 = 64: 64 * 360 / 256 = 90 degrees; the arrow art points 45 degrees off
        runBlocking { bytes.emit(adapterFrame(0x5C7, 0, 0, 64, 0)) }
        idleUntil { model.screenState.value.compassDegree == "90°" }
        assertEquals("90°", model.screenState.value.compassDegree)
        assertEquals(45, model.screenState.value.compassDegreeForArrow)
    }

    @Test
    fun withTheSettingOffTheCompassStaysHidden() {
        runBlocking { settings.writePref("show_compass", false) }
        val model = viewModel()
        var done = false
        model.viewModelScope.launch(Dispatchers.Default) { model.compassCoroutine(this); done = true }
        idleUntil { done }
        assertFalse(model.screenState.value.isShowCompass)
    }
}
