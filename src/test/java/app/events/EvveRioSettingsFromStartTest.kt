package app.events

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.evverio.metric.MetricsCatalogParserTest
import app.testing.LauncherFromStart
import app.testing.signInOnTheBackend
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R
import stubs.evverio.EvveRioBoxServer

/**
 * From MainActivity, the settings root's box row (screen 11, a paid feature: the driver here has
 * bought it): the stand-in box's address typed into the field points the box's client at it, whose
 * catalogue then loads, and an applied config is sent to the box.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class EvveRioSettingsFromStartTest {
    @get:Rule val launcher = LauncherFromStart()
    private val box = EvveRioBoxServer(MetricsCatalogParserTest.SAMPLE_METRICS_JS)

    @After fun stop() = box.close()

    /** Signed in with the box link bought, the box's settings, its address typed in. */
    private fun typeTheBoxsAddress() = with(launcher) {
        signInOnTheBackend(context)
        backend.grantPurchase("a@b.c", "premium", buildJsonObject { put("evverio_integration", JsonPrimitive(true)) })
        openTheSettingsRow(text(R.string.settings_root_evverio))
        awaitShown(text(R.string.evverio_settings_ip_label))
        type(text(R.string.evverio_settings_ip_label), box.address)
    }

    @Test fun theTypedAddressLoadsTheBoxsCatalogue() {
        typeTheBoxsAddress()
        launcher.click(launcher.text(R.string.evverio_settings_catalog_button))
        launcher.awaitShown(launcher.context.getString(R.string.evverio_settings_catalog_loaded, 2, 2))
    }

    @Test fun anAppliedConfigIsSentToTheBox() {
        box.block(1).config = 3
        typeTheBoxsAddress()
        // The engine unit's config as the box reads it; its plus and apply come first on the screen.
        launcher.awaitShown("3")
        launcher.click("+")
        launcher.click(launcher.text(R.string.evverio_settings_apply))
        launcher.await("the box's config switched") { box.block(1).config == 4 }
        assertEquals(listOf("configselect 4"), box.commands)
    }
}
