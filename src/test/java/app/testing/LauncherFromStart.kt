package app.testing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.coroutine3.UserDataAdapter
import app.indicators.IndicatorsFragment
import app.settings.PagesConfig
import app.settings3.SettingsFragment
import app.veltebex.DrivingFragment
import app.update2.UpdateSourceUrl
import id.BackendUrl
import java.time.Duration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.R
import stubs.backend.LauncherBackendStandIn
import stubs.update.UpdateServerStandIn

/**
 * MainActivity on the app's own graph with the backend stand-in behind it (and the update
 * server's, which the start asks), for the account jobs driven from the start: the gear, the
 * settings root's account row, then the Compose screens through their semantics as a user would
 * (a node found by its text or field label; click and set-text are its own actions). [start] alone
 * opens the start screen, for the jobs that begin elsewhere on it (run with the head-unit qualifiers).
 *
 * The activity's Compose screens (and their dialogs) compose on this rule's own recomposer and
 * frame clock, set on the window of each MainActivity as it starts (also one the activity recreates
 * for a theme its settings load), before any screen attaches: Compose's per-thread UI dispatcher
 * keeps the Choreographer of the first test that composed in this JVM, whose frames never come
 * again (see [ComposeHost]). A screen's effect that fails is reported by [await], not lost with the
 * recomposer it stops. Each frame measures and places the window's compositions, as the Compose test
 * rule does: one changed inside the pager is otherwise left unplaced (a lazy list or a widget's host
 * view never composed).
 */
class LauncherFromStart : ExternalResource() {
    val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var backend: LauncherBackendStandIn
        private set
    private lateinit var updates: UpdateServerStandIn
    private var started: ActivityController<MainActivity>? = null
    private val clock = BroadcastFrameClock()
    @Volatile private var failure: Throwable? = null
    private val scope = CoroutineScope(Dispatchers.Main + clock + Job() + CoroutineExceptionHandler { _, e -> failure = e })
    private val recomposer = Recomposer(scope.coroutineContext)
    private var frameTime = 0L

    /** The session the app stores, read as the screens write it (the preferences, not a cache). */
    val userData = UserDataAdapter(PagesConfig(context), Json { ignoreUnknownKeys = true })

    private val ownRecomposer = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            if (activity is MainActivity) activity.window.decorView.compositionContext = recomposer
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityResumed(activity: Activity) = Unit
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }

    override fun before() {
        (context as Application).registerActivityLifecycleCallbacks(ownRecomposer)
        updates = UpdateServerStandIn().also { System.setProperty(UpdateSourceUrl.PROPERTY, it.baseUrl) }
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
    }

    override fun after() {
        started?.pause()?.stop()?.destroy()
        (context as Application).unregisterActivityLifecycleCallbacks(ownRecomposer)
        recomposer.cancel()
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { userData.mutate(null) }
        backend.close()
        updates.close()
        System.clearProperty(BackendUrl.PROPERTY)
        System.clearProperty(UpdateSourceUrl.PROPERTY)
    }

    /** A driver with an account on the backend ("a@b.c", "password1", "Driver"), not signed in here. */
    fun registerOnTheBackend() = runBlocking { signInOnTheBackend(context).mutate(null) }

    val activity: MainActivity get() = started!!.get()

    fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content)

    /** MainActivity from its start screen, through the gear, to the settings root's account row. */
    fun openTheAccountRow() = openTheSettingsRow(text(R.string.settings_root_account))

    /** MainActivity from its start screen, through the gear, to the settings root's row [title]. */
    fun openTheSettingsRow(title: String) {
        start()
        openSettings(title)
    }

    /** MainActivity as Android starts it, until its start screen is shown. */
    fun start(): IndicatorsFragment {
        scope.launch { recomposer.runRecomposeAndApplyChanges() }
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        return awaitScreen()
    }

    /** The gear of the start screen, then the settings rows titled [rows], one screen after another. */
    fun openSettings(vararg rows: String) {
        awaitScreen<IndicatorsFragment>().requireView().findViewById<View>(R.id.iv_settings).performClick()
        awaitScreen<SettingsFragment>()
        rows.forEach(::clickRow)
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

    /** The HOME key: the system hands the launcher's activity a new HOME intent. */
    fun pressHome() {
        started!!.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
    }

    /** The row titled [title] in the list of the settings screen shown. */
    fun row(title: String): View? = shown()?.view?.findViewById<RecyclerView>(R.id.rv_items)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txt_title)?.text == title }
    }

    /** Clicks the row titled [title] of the shown settings list, once it is bound. */
    fun clickRow(title: String) {
        await("the row \"$title\"") { row(title) != null }
        row(title)!!.performClick()
    }

    /** Recomposition, layout and the semantics that follow, a few frames' worth. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun frames() {
        repeat(3) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            frameTime += 16_000_000L
            clock.sendFrame(frameTime)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            started?.let { composeRoots(it.get().window.decorView).forEach(ViewRootForTest::measureAndLayoutForTest) }
        }
    }

    /**
     * The screens' requests run on real threads: frames run until [done] holds, for up to 30 s of
     * real time (a loaded CI run is slow).
     */
    fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            frames()
            failure?.let { throw AssertionError("$what not reached: a screen failed", it) }
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("$what not reached; shown: ${shown()}: " + nodes().map { it.config }.joinToString("\n"))
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The activity's Compose content and that of its open dialogs. */
    private fun nodes(): List<SemanticsNode> {
        val windows = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return windows.flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun SemanticsNode.says(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.EditableText)?.text == text

    /** The semantics of a Compose fragment's screen ([ComposeView] as its view). */
    fun semanticsOf(fragment: Fragment): List<SemanticsNode> = app.testing.semanticsOf(fragment.requireView() as ComposeView)

    fun shows(text: String): Boolean = nodes().any { it.says(text) }

    /** Whether the node that shows [text] is selected (a chip, a tab). */
    fun selected(text: String): Boolean = nodes().any { it.says(text) && it.config.getOrNull(SemanticsProperties.Selected) == true }

    fun awaitShown(text: String) = await("\"$text\" shown") { shows(text) }

    fun click(text: String) {
        val node = nodes().firstOrNull { it.says(text) && SemanticsActions.OnClick in it.config }
            ?: throw AssertionError("no clickable \"$text\" on ${shown()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    /** Ticks the screen's first check box (or its first whose label is merged into it). */
    fun tick() {
        val node = nodes().firstOrNull { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }
            ?: throw AssertionError("no check box on ${shown()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    /** Replaces the value of the text field labelled [field]. */
    fun type(field: String, value: String) {
        val node = nodes().firstOrNull { it.says(field) && SemanticsActions.SetText in it.config }
            ?: throw AssertionError("no text field \"$field\" on ${shown()}")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        frames()
    }

    fun text(id: Int): String = context.getString(id)
}
