package app.settings5

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.model.LoadedSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.R

@RunWith(AndroidJUnit4::class)
class SettingsStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun store() = SettingsStore(context, AppDispatchers())

    @Test
    fun writtenPreferencesAreReadBackByANewStore() = runBlocking {
        val writer = store()
        writer.savePref("font_scale", 1.2f)
        writer.savePref("prefs.style", 2)
        writer.savePref("prefs.change_brightness", false)
        writer.savePref("custom_car_image_path", "/sdcard/car.png")

        val reader = store()
        assertEquals(1.2f, reader.loadFontScale())
        assertEquals(2, reader.readInt(0, "prefs.style"))
        assertFalse(reader.readBoolean("prefs.change_brightness", true))
        assertEquals("/sdcard/car.png", reader.readString("custom_car_image_path"))

        // Writing null removes the key: a new store gets the default again.
        writer.savePref("custom_car_image_path", null)
        assertNull(store().readString("custom_car_image_path"))
    }

    @Test
    fun loadSettingsPicksTheBrandThemeAndPublishesIt() = runBlocking {
        val store = store()
        store.writePref("prefs.style", 2, false)
        val published = CoroutineScope(Dispatchers.Default).async { store.settingsChannel.first() }
        while (store.settingsChannel.subscriptionCount.value == 0) yield()

        val loaded: LoadedSettings = store.loadSettings()

        assertEquals(R.style.Theme_VagComfortable_Audi_TT, loaded.theme)
        assertTrue(loaded.changeBrightness) // on unless switched off
        assertEquals(loaded, published.await())
        // Styles without a theme of their own fall back to the style-0 theme.
        store.writePref("prefs.style", 17, false)
        assertEquals(R.style.Theme_VagComfortable_VW_Jetta, store.loadSettings().theme)
    }
}
