package app.testing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.indicators.IndicatorsFragment
import app.update2.UpdateSourceUrl
import app.veltebex.DrivingFragment
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.R
import stubs.update.UpdateServerStandIn

/**
 * The HOME activity as Android starts it (the Application first, then MainActivity on the app's
 * own Hilt graph), for a test that drives a job from the program's start; run it with the head-unit
 * qualifiers, where the start screen is the indicator pages. onResume's update check asks a stand-in.
 * The Compose screens shown in it get a window recomposer on a frame clock of this run, driven by
 * [await]: the thread's UI dispatcher keeps the Choreographer of the first test that composed in
 * this JVM, whose frames never come again (see [ComposeHost]). [close] ends the activity and puts
 * the platform's recomposer back.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class StartedLauncher : AutoCloseable {

    private val updates = UpdateServerStandIn()
    private val clock = BroadcastFrameClock()
    private var frameTime = 0L
    private val platformRecomposer: WindowRecomposerFactory
    private val controller: ActivityController<MainActivity>

    init {
        System.setProperty(UpdateSourceUrl.PROPERTY, updates.baseUrl)
        platformRecomposer = WindowRecomposerPolicy.getAndSetFactory {
            it.createLifecycleAwareWindowRecomposer(Dispatchers.Main + clock)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    val activity: MainActivity get() = controller.get()

    /** The screen the router shows. */
    fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content)

    /**
     * Runs the main looper and Compose frames until [done] holds, for up to 30 s of real time (the
     * screens' work on the io dispatcher runs on real threads, slower in a loaded CI run).
     */
    fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            Snapshot.sendApplyNotifications()
            frameTime += 16_000_000L
            clock.sendFrame(frameTime)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            layOutCompositions(activity.window.decorView)
            if (done()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("$what not reached")
            Thread.sleep(10)
        }
    }

    /**
     * Measures and places every composition in the window, as the Compose test rule does before it
     * reads the semantics: a composition that changed inside the pager here is otherwise left
     * unplaced (its nodes at zero size, a lazy list or a widget's host view never composed).
     */
    private fun layOutCompositions(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { layOutCompositions(group.getChildAt(it)) } }
    }

    /** The screen of type [T] once the router shows it with its view. */
    inline fun <reified T : Fragment> awaitScreen(): T {
        await("${T::class.simpleName} shown") { (shown() as? T)?.view != null }
        return shown() as T
    }

    /** The apps button of the start screen's first page (the driving page). */
    fun tapTheAppsButton() {
        val home = awaitScreen<IndicatorsFragment>()
        fun button() = home.childFragmentManager.fragments.filterIsInstance<DrivingFragment>()
            .firstOrNull()?.view?.findViewById<View>(R.id.txt_apps)
        await("the first page's apps button") { button() != null }
        button()!!.performClick()
    }

    /** The gear of the start screen, then the settings rows titled [rows], one screen after another. */
    fun openSettings(vararg rows: String) {
        awaitScreen<IndicatorsFragment>().requireView().findViewById<View>(R.id.iv_settings).performClick()
        await("the settings") { shown() is app.settings3.SettingsFragment }
        rows.forEach(::tapRow)
    }

    /** The row titled [title] in the list of the settings screen shown. */
    fun row(title: String): View? = shown()?.view?.findViewById<RecyclerView>(R.id.rv_items)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.txt_title)?.text == title }
    }

    fun tapRow(title: String) {
        await("the row \"$title\"") { row(title) != null }
        row(title)!!.performClick()
    }

    /** The HOME key: the system hands the launcher's activity a new HOME intent. */
    fun pressHome() {
        controller.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
    }

    /** The semantics of a Compose fragment's screen ([ComposeView] as its view). */
    fun semanticsOf(fragment: Fragment): List<SemanticsNode> = app.testing.semanticsOf(fragment.requireView() as ComposeView)

    override fun close() {
        controller.pause().stop().destroy()
        WindowRecomposerPolicy.setFactory(platformRecomposer)
        System.clearProperty(UpdateSourceUrl.PROPERTY)
        updates.close()
    }
}
