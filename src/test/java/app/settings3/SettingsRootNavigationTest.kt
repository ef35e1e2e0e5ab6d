package app.settings3

import android.content.ComponentName
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.navigation.ScreenNavigator
import app.settings5.SettingsStore
import app.testing.HiltHostActivity
import app.testing.idleUntil
import com.github.terrakok.cicerone.Cicerone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R

/**
 * From the settings root through the launcher's navigator, on the app's own Hilt graph: the
 * "Interface" row opens the UI settings, their "Style" link the style screen, and a car chosen
 * there is stored as the style (with the brand theme it picks) and closes the screen.
 */
@RunWith(AndroidJUnit4::class)
class SettingsRootNavigationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun list(fragment: Fragment): RecyclerView = fragment.requireView().findViewById(R.id.rv_items)

    private fun rowWithText(list: RecyclerView, text: String) = (0 until list.childCount)
        .map { list.getChildAt(it) }
        .firstOrNull { row ->
            row.findViewById<TextView>(R.id.txt_title)?.text == text ||
                row.findViewById<TextView>(R.id.txt_car_name)?.text == text
        }

    private fun click(host: HiltHostActivity, text: String) {
        idleUntil { shown(host)?.view?.let { rowWithText(list(shown(host)!!), text) } != null }
        rowWithText(list(shown(host)!!), text)!!.performClick()
    }

    private fun shown(host: HiltHostActivity): Fragment? = host.supportFragmentManager.findFragmentById(R.id.content)

    @Test
    fun theRootLeadsToTheStyleScreenWhereAChosenCarBecomesTheStyle() {
        runBlocking { SettingsStore(context, AppDispatchers()).savePref("prefs.style", 0) }
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.content })
        val root = SettingsFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.content, root).commitNow()
        Cicerone.create(root.viewModel.router).getNavigatorHolder().setNavigator(ScreenNavigator(host))

        click(host, context.getString(R.string.settings_ui))
        idleUntil { shown(host) is settings.ui.SettingsFragment }
        assertTrue(shown(host) is settings.ui.SettingsFragment)

        click(host, context.getString(R.string.settings_ui_style))
        idleUntil { shown(host) is app.carselection.SettingsFragment }
        assertTrue(shown(host) is app.carselection.SettingsFragment)

        click(host, "AUDI TT")
        idleUntil { shown(host) is settings.ui.SettingsFragment }
        assertTrue(shown(host) is settings.ui.SettingsFragment)
        val loaded = runBlocking { SettingsStore(context, AppDispatchers()).loadSettings() }
        assertEquals(2, loaded.style)
        assertEquals(R.style.Theme_VagComfortable_Audi_TT, loaded.theme)
    }
}
