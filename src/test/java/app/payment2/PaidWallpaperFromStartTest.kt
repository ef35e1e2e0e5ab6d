package app.payment2

import android.preference.PreferenceManager
import android.util.Base64
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.LauncherFromStart
import app.testing.signInOnTheBackend
import app.ui2.WallpapersFragment
import app.update2.UpdateSourceUrl
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R
import stubs.wallpapers.WallpapersStandIn

/**
 * From MainActivity, the UI settings' wallpapers: a paid wallpaper stays locked for a signed-in
 * driver whose purchase lists another feature, and is applied when the test itself has given the
 * driver a purchase that lists the wallpaper customization.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class PaidWallpaperFromStartTest {
    @get:Rule val launcher = LauncherFromStart()
    private val wallpapers = WallpapersStandIn()
    private val paid = WallpapersStandIn.Wallpaper(
        "w2", "sunset.png", true,
        Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT),
    )

    @After fun stop() = wallpapers.close()

    private fun rows() = launcher.shown()?.view?.findViewById<RecyclerView>(R.id.rv_items)

    private fun storedBackground() =
        PreferenceManager.getDefaultSharedPreferences(launcher.context).getString("custom_bg_image_uri", null)

    /** Signed in, the UI settings' wallpapers, and a tap on the paid one; the paywall has answered. */
    private fun tapThePaidWallpaper(vararg bought: String) = with(launcher) {
        System.setProperty(UpdateSourceUrl.PROPERTY, wallpapers.baseUrl)
        wallpapers.publish(paid)
        signInOnTheBackend(context)
        bought.forEach { backend.grantPurchase("a@b.c", "premium", buildJsonObject { put(it, JsonPrimitive(true)) }) }
        openTheSettingsRow(text(R.string.settings_ui))
        clickRow(text(R.string.settings_select_wallpaper))
        // The bundled picture and the paid wallpaper.
        await("the wallpapers") { shown() is WallpapersFragment && rows()?.childCount == 2 }
        val viewModel = (shown() as WallpapersFragment).viewModel
        rows()!!.getChildAt(1).performClick()
        await("the paywall's answer") { !viewModel.state.value.isLoading }
    }

    @Test fun withoutThePurchaseThePaidWallpaperStaysLocked() {
        tapThePaidWallpaper("customization_custom_pages")
        assertNull(storedBackground())
    }

    @Test fun aPurchaseListingTheWallpaperCustomizationUnlocksIt() {
        tapThePaidWallpaper("customization_change_wallpaper")
        launcher.await("the bought wallpaper applied") { storedBackground() != null }
        assertEquals(wallpapers.urlOf(paid), storedBackground())
    }
}
