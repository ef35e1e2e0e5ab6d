package settings.font

import android.app.Application
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.launcher.UiThemeHolder
import app.settings5.SettingsStore
import app.testing.idleUntil
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The font-size screen's buttons, driven through its click listener: the scale goes live in
 * UiThemeHolder (which MainActivity watches to recreate itself), is stored under "font_scale" and
 * the screen closes. The screen gets its two injected members by hand, on a plain application: the
 * launcher's start seeds the font scale from the stored settings at a moment of its own.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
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
