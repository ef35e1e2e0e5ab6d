package settings.font

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.launcher.UiThemeHolder
import app.settings5.SettingsStore
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The font-size screen's buttons, driven through its click listener: the scale goes live in
 * UiThemeHolder (which MainActivity watches to recreate itself), is stored under "font_scale" and
 * the screen closes. MainActivity and the Hilt application are not in the build yet, so the screen
 * gets its two injected members by hand.
 */
@RunWith(AndroidJUnit4::class)
class FontSizeFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val commands = mutableListOf<Command>()
    private val cicerone = Cicerone.create(Router()).apply {
        getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                this@FontSizeFragmentTest.commands += commands
            }
        })
    }

    private fun screen(store: SettingsStore) = FontSizeFragment().apply {
        router = dagger.Lazy { cicerone.router }
        appSettingsHolder = dagger.Lazy { store }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @After
    fun resetScale() = UiThemeHolder.updateFontScale(1f)

    @Test
    fun choosing120PercentStoresTheScaleAndAppliesItToTheLauncher() {
        val store = SettingsStore(context, AppDispatchers())
        val fragment = screen(store)

        FontSizeClickListener(fragment, 3).onClick(View(context))
        idleUntil { commands.isNotEmpty() }

        assertEquals(1.2f, UiThemeHolder.configFlow.value.fontScale)
        assertTrue(commands.single() is Back)
        // A fresh store (as after a restart) reads the stored scale back.
        assertEquals(1.2f, runBlocking { SettingsStore(context, AppDispatchers()).loadFontScale() })
    }

    @Test
    fun theBackButtonOnlyClosesTheScreen() {
        val store = SettingsStore(context, AppDispatchers())
        FontSizeClickListener(screen(store), 5).onClick(View(context))
        idleUntil { commands.isNotEmpty() }

        assertTrue(commands.single() is Back)
        assertEquals(1f, UiThemeHolder.configFlow.value.fontScale)
        assertEquals(1f, runBlocking { store.loadFontScale() })
    }
}
