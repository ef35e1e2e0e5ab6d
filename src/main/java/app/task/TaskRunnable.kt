/*
 * Runs one small deferred action chosen by an integer type code, casting the stored target and
 * argument to whatever that case needs. Each case is independent: a wrong type for target or
 * argument surfaces only when run() executes, as a ClassCastException. Several cases finish by
 * signalling something else, such as a CountDownLatch or a serial queue's completion hook, so that
 * a waiting thread or the next queued task can continue. Any code outside 0 to 27 falls through to
 * the tint case.
 */
package app.task

import android.app.job.JobParameters
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.l_2
import app.app_back.BackCallback
import app.app_back.OnBackDispatcher
import app.content.ContextColors
import app.crash.CrashController
import app.crash.CrashHandlerHolder
import app.crash.model.SessionEvent
import app.crash.model.SessionWriter
import app.crash.upload.PendingWrite
import app.device.ThreadRegistry
import app.device.ThreadType
import app.events.ChangeEvent
import app.events.EventBuffer
import app.executor.SerialQueue
import app.indicator.IndicatorState
import app.indicator.OrangeState
import app.indicator.WhiteAlphaState
import app.indicator.WhiteState
import app.lazy.DeferredProvider
import app.lazy.PendingValues
import app.listeners.StateListener
import app.perf.PerfPrefs
import app.priority.SendPriority
import app.provider.Provider
import app.report.ReportSender
import app.sparse.SparseArrays
import app.target.SparseTarget
import app.theme.TintHolder
import app.threads.CompletableTask
import app.threads.ThreadConfig
import app.tracking.StateTracker
import app.transport.EventRuntime
import app.transport.TransportTarget
import app.work.ExecutionTracker
import app.work.WorkToken
import app.work.data.WorkKey
import app.work.data.WorkStore
import app.work.scheduler.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import io.appmetrica.analytics.impl.Dg
import io.appmetrica.analytics.impl.G0_2
import io.appmetrica.analytics.impl.U_2
import io.appmetrica.analytics.impl.Wb_2
import io.appmetrica.analytics.impl.sg
import io.appmetrica.analytics.impl.tg
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import ru.evtatia.sdk.auth.location.di.a_2

/**
 * Runs one of several small deferred actions, selected by [type], on [target] with [argument].
 */
class TaskRunnable(
    private val type: Int,
    private val target: Any?,
    private val argument: Any?,
) : Runnable {
    /**
     * Fixes the type to 9, so the run records the given throwable as a non-fatal event through the
     * holder's controller.
     */
    constructor(holder: CrashHandlerHolder, unCaughtExceptionThread: Throwable) : this(
        9,
        holder,
        unCaughtExceptionThread
    )

    /**
     * Dispatch is by exact value of type, and any code not listed, including negatives, runs the
     * else branch.
     */
    override fun run() {
        when (type) {
            27 -> {
                val perfPrefs = target as PerfPrefs
                val context = argument as Context?
                if (perfPrefs.prefs == null &&
                    context != null
                ) {
                    // Preferences are opened only when none are cached and a context was passed,
                    // so repeated runs keep the first instance and a null context is a no-op.
                    perfPrefs.prefs =
                        context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            26 -> {
                SparseArrays.consume(target as SparseTarget, argument as LongSparseArray<*>)
            }
            25 -> {
                val anchor = target as View
                val view = argument as View
                val context = anchor.context
                // The keyboard is requested only if the view actually took focus; showSoftInput on
                // an unfocused view would be ignored.
                if (view.requestFocus()) {
                    val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    (systemService as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            24 -> {
                tg.b(target as Dg, argument as Throwable)
            }
            23 -> {
                sg.a(target as tg, argument as Dg)
            }
            22 -> {
                Wb_2.a(target as Wb_2, argument as U_2)
            }
            21 -> {
                G0_2.a(target as G0_2, argument as PluginErrorDetails)
            }
            20 -> {
                // The when has no else, so each IndicatorState value must map to a colour here;
                // for example OrangeState tints the icon with R.color.orange.
                val colorRes = when (target as IndicatorState) {
                    WhiteState -> R.color.white
                    OrangeState -> R.color.orange
                    WhiteAlphaState -> R.color.white_55_alpha
                }
                val view = argument as CanDataIndicatorView
                view.binding.ivAppIcon.setImageResource(R.drawable.ic_exhaust)
                val binding = view.binding
                binding.ivAppIcon.imageTintList =
                    ColorStateList.valueOf(ContextColors.getColor(view.context, colorRes))
                binding.ivAppIcon.visibility = View.VISIBLE
                (binding.ivIndicatorIcon as ImageView).visibility = View.GONE
                binding.txtIndicatorValue.visibility = View.GONE
            }
            19 -> {
                CanDataIndicatorView.showDrawable(target as CanDataIndicatorView, argument as Drawable)
            }
            18 -> {
                val runnable = argument as Runnable
                val queue = target as SerialQueue
                // The finally block tells the queue the task is done even if the runnable throws,
                // so the queue is not left waiting on a failed task.
                try {
                    runnable.run()
                } finally {
                    queue.onTaskDone()
                }
            }
            17 -> {
                // The tracker's state is read again for each listener, so every listener gets
                // whatever state holds at the moment it is called.
                val iterator = (target as List<*>).iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as StateListener).onStateChanged((argument as StateTracker).state)
                }
            }
            16 -> {
                (target as ThreadRegistry).threadInfo.put(ThreadType.MainThread, ThreadRegistry.collectThreadInfo())
                (argument as CountDownLatch).countDown()
            }
            15 -> {
                OnBackDispatcher.`_access$addObserverForBackInvoker`(target as OnBackDispatcher, argument as BackCallback)
            }
            14 -> {
                val queue = target as l_2
                // A refused offer throws IllegalStateException, and the call on the next line then
                // does not run.
                if (!queue.d.offer(argument as Runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }
            13 -> {
                ((target as WorkScheduler).store as WorkStore).process(argument as WorkToken, 3)
            }
            12 -> {
                val tracker = target as ExecutionTracker
                val key = argument as WorkKey
                // Listeners are notified while holding the tracker's lock, so they run one after
                // another and the listener collection is not iterated concurrently with code that
                // also locks it; each gets the key with false.
                synchronized(tracker.lock) {
                    for (listener in tracker.listeners) {
                        listener.onExecuted(key, false)
                    }
                }
            }
            11 -> {
                val sender = target as ReportSender
                try {
                    val transport = sender.transport
                    // Upload uses a copy of the transport context with the highest send priority,
                    // and the second argument to upload is passed as 1.
                    val prioritized = (transport.context as TransportTarget).withPriority(SendPriority.HIGHEST)
                    EventRuntime.instance().uploader.upload(prioritized, 1)
                } catch (e: Exception) {
                    // a failed send is ignored; the latch is released either way
                }
                (argument as CountDownLatch).countDown()
            }
            10 -> {
                val pendingWrite = target as PendingWrite
                (pendingWrite.writer as SessionWriter).write(pendingWrite.sessionId as String, argument as List<*>)
            }
            9 -> {
                val controller = (target as CrashHandlerHolder).controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val uncaughtHandler = controller.uncaughtHandler
                // A non-fatal event is recorded only when no uncaught-exception handling is in
                // progress; otherwise the throwable is dropped.
                if (uncaughtHandler == null || !uncaughtHandler.isHandling.get()) {
                    // Integer division truncates milliseconds to whole seconds, for example 12_345
                    // ms gives 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.currentSessionId()
                    // Without an open session, only a warning is logged and nothing is persisted.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        // The event carries the session id, the timestamp in seconds and an empty
                        // map of extra values.
                        val event = SessionEvent(sessionId, timestampSeconds, Collections.emptyMap<String, String>())
                        val reporter = controller.reporter
                        val message = "Persisting non-fatal event for session $sessionId"
                        // The verbose message is built every time but logged only when verbose
                        // logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        reporter.j(argument as Throwable, thread, "error", event, false)
                    }
                }
            }
            8 -> {
                (target as CrashController).setFlag(argument as String, false)
            }
            7 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            6 -> {
                val callable = target as Callable<*>
                // The callable's outcome completes the task: a returned value becomes its result,
                // and an Exception becomes its failure; an Error is not caught and propagates out
                // of run().
                val completion = (argument as a_2).b as CompletableTask
                try {
                    completion.setResult(callable.call())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            5 -> {
                val config = target as ThreadConfig
                // Priority and StrictMode policy are set on the thread that runs this task and
                // stay on it after the wrapped runnable returns.
                android.os.Process.setThreadPriority(config.priority)
                val threadPolicy = config.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run()
            }
            4 -> {
                val pending = target as PendingValues
                val provider = argument as Provider
                // Under the lock on pending, a provider is queued for later while values is still
                // null; once values exists, the provider is resolved at once and its value
                // appended.
                synchronized(pending) {
                    val values = pending.values
                    if (values == null) {
                        pending.providers.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }
            3 -> {
                val deferred = target as DeferredProvider
                val provider = argument as Provider
                // The once-only check runs before the lock is taken; it throws if the delegate was
                // already replaced.
                if (deferred.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and cleared and the delegate is set in one synchronized
                // block, and the handler is initialized after the lock is released; a null handler
                // throws NullPointerException at the !! below.
                val handler = synchronized(deferred) {
                    val current = deferred.handler
                    deferred.handler = null
                    deferred.delegate = provider
                    current
                }
                handler!!.initialize(provider)
            }
            // The same completion pattern as case 18, with target and argument swapped: the
            // runnable is the target and the queue is the argument.
            2 -> {
                val command = target as Runnable
                val queue = argument as SerialQueue
                try {
                    command.run()
                } finally {
                    queue.onTaskDone()
                }
            }
            1 -> {
                val buffer = target as EventBuffer
                val events = argument as Array<ChangeEvent>
                val listener = buffer.listener
                // With a listener attached, events are delivered immediately; otherwise the whole
                // array is kept in the buffer's pending list as one entry.
                if (listener != null) {
                    listener.onEvents(events)
                } else {
                    buffer.pending.add(events)
                }
            }
            0 -> {
                val typeface = argument as Typeface
                (target as XmlHelper).applyTypeface(typeface)
            }
            else -> {
                // Reached for every type code not matched above, applying the colour list as the
                // holder's tint.
                TintHolder.applyTint(target as TintHolder, argument as ColorStateList)
            }
        }
    }
}
