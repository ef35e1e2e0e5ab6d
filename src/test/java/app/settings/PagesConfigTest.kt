package app.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.prefs.DrlIndicatorSetting
import app.prefs.SelectedPageIndex
import app.settings5.SettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PagesConfigTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun config() = PagesConfig(context)

    @Test
    fun indicatorSettingKeepsItsDefaultUntilSavedAndIsReadBack() = runBlocking {
        val config = config()
        DrlIndicatorSetting.INSTANCE.readValue(config)
        assertTrue(DrlIndicatorSetting.INSTANCE.getBooleanValue())

        DrlIndicatorSetting.INSTANCE.saveValue(false, config)
        DrlIndicatorSetting.INSTANCE.setValue(true) // what is in memory does not matter any more
        DrlIndicatorSetting.INSTANCE.readValue(config())
        assertFalse(DrlIndicatorSetting.INSTANCE.getBooleanValue())
        // The same file as SettingsStore: the store reads what the setting object wrote.
        assertFalse(SettingsStore(context, AppDispatchers()).readBoolean(DrlIndicatorSetting.KEY, true))
    }

    @Test
    fun selectedPageIsSavedAndReadBack() = runBlocking {
        val config = config()
        assertEquals(0, SelectedPageIndex.awaitValue(config))

        SelectedPageIndex.setValue(3)
        config.write(SelectedPageIndex)
        SelectedPageIndex.setValue(0)
        assertEquals(3, SelectedPageIndex.awaitValue(config()))
    }
}
