package app.testing

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.ViewGroup
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Compose content in a plain activity, driven through its semantics as a user would (a node is
 * found by its text, label or content description; click and set-text are its own actions),
 * without a compose test rule: a rule waits for every composition in the test JVM to be idle, and
 * the sign-in SDK's tests leave activities whose text fields keep it busy. The content has its own
 * recomposer and frame clock, driven by [frames]: Compose's per-thread UI dispatcher keeps the
 * Choreographer of the first test that composed in this JVM, whose frames never come again.
 * [close] disposes the composition, so this host leaves nothing running either.
 */
class ComposeHost(content: @Composable () -> Unit) {

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val clock = BroadcastFrameClock()
    private val scope = CoroutineScope(Dispatchers.Main + clock + Job())
    private val recomposer = Recomposer(scope.coroutineContext)
    private var frameTime = 0L

    init {
        scope.launch { recomposer.runRecomposeAndApplyChanges() }
        val view = ComposeView(controller.get()).apply {
            setParentCompositionContext(recomposer)
            setContent { content() }
        }
        controller.get().setContentView(view)
        frames()
    }

    /**
     * Runs a few frames: recomposition, layout and the semantics that follow from them. State
     * written outside composition (the router's screen stack) is applied here first, as Compose's
     * global snapshot manager would, in case an earlier test left that manager on a stale thread.
     */
    fun frames() {
        repeat(5) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            frameTime += 16_000_000L
            clock.sendFrame(frameTime)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun nodes(): List<SemanticsNode> =
        semanticsOf(controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView)

    /** The nodes that show [text] (as text, field value or label, or content description). */
    fun all(text: String): List<SemanticsNode> = nodes().showing(text)

    fun shows(text: String): Boolean = all(text).isNotEmpty()

    /**
     * Room and the view models work on their own threads: frames run until [done] holds, for up to
     * 30 s of real time (a loaded CI run is slow).
     */
    fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            frames()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("$what not reached; shown: " + nodes().map { it.config }.joinToString("\n"))
    }

    fun awaitShown(text: String) = await("\"$text\" shown") { shows(text) }

    fun awaitGone(text: String) = await("\"$text\" gone") { !shows(text) }

    fun click(text: String, index: Int = 0) {
        nodes().click(text, index)
        frames()
    }

    /** Replaces the value of the text field labelled or filled with [field]. */
    fun type(field: String, value: String) {
        val node = all(field).firstOrNull { SemanticsActions.SetText in it.config }
            ?: throw AssertionError("no text field \"$field\"")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        frames()
    }

    fun close() {
        controller.pause().stop().destroy()
        recomposer.cancel()
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The semantics of the composition shown in [view], merged as a user perceives them. */
fun semanticsOf(view: ComposeView): List<SemanticsNode> =
    (view.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

private fun SemanticsNode.says(text: String): Boolean =
    config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
        config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)

/** The nodes that show [text] (as text, field value or label, or content description). */
fun List<SemanticsNode>.showing(text: String): List<SemanticsNode> = filter { it.says(text) }

/** Clicks the [index]th clickable node that shows [text], through the node's own click action. */
fun List<SemanticsNode>.click(text: String, index: Int = 0) {
    val node = showing(text).filter { SemanticsActions.OnClick in it.config }.getOrNull(index)
        ?: throw AssertionError("no clickable \"$text\" #$index")
    node.config[SemanticsActions.OnClick].action!!.invoke()
}
