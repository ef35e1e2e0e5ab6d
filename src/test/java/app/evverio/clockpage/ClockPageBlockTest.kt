package app.evverio.clockpage

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.PageBlocksModule
import app.model2.Clock
import app.testing.ComposeHost
import clock.TimeTicker
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The clock block of the custom pages: the registry the app graph builds finds it by its stored
 * type "clock", offers it on this head unit, and its panel draws the time and date.
 */
@RunWith(AndroidJUnit4::class)
class ClockPageBlockTest {

    @Test
    fun theClockBlockIsFoundByItsTypeAndDrawsTheTimeAndDate() {
        val ticker = TimeTicker(ApplicationProvider.getApplicationContext<Context>())
        val registry = PageBlocksModule.descriptorRegistry(setOf(PageBlocksModule.clockPageBlock { ticker }))
        val block = registry.findByType("clock")!!
        assertEquals(listOf(block), runBlocking { registry.filterAsync() })

        val before = ticker.timeFormat.format(Date())
        val host = ComposeHost { block.renderContent(Clock.INSTANCE, Modifier) }
        try {
            // a minute may turn while the panel is drawn
            host.await("the time shown") { host.shows(before) || host.shows(ticker.timeFormat.format(Date())) }
            assertTrue(host.shows(ticker.dateFormat.format(Date())))
        } finally {
            host.close()
        }
    }
}
