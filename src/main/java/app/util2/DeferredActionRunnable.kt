/*
 * Runs one of many deferred actions on the UI or worker thread, chosen by kind and applied to
 * target, which each branch casts to the type it expects; a kind paired with a target of another
 * type fails with ClassCastException. Most branches forward to a single method on the target. A
 * few carry their own logic: folding queued keyboard requests into one restart and show-or-hide
 * (14), flushing a dirty key-value snapshot to a metadata writer (6), and loading an emoji font
 * and reporting to a locked callback (10, through loadEmojiFont). Any state involved lives in the
 * targets, not in this class.
 */
package app.util2

import android.content.Context
import android.location.LocationManager
import android.media.AudioManager
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import io.appmetrica.analytics.impl.j2_2
import io.appmetrica.analytics.impl.p1_2
import io.appmetrica.analytics.modulesapi.internal.client.ClientContext
import io.appmetrica.analytics.reporterextension.internal.ReporterExtensionClientModuleEntryPoint
import java.io.ByteArrayInputStream
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import spay.payment.ViewNotBoundException
import spay.payment.C4_2
import spay.payment.Lb_2
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import account.delete.DeleteAction
import actions.WatcherAction
import activity.ActivityTask
import activity.PendingRunnableHolder
import animation.AnimationTask
import app.compose.support.ImeRequest
import app.compose.support.ImeStateHolder
import app.concurrency.ConcurrencyHolder
import app.database.CacheFlusher
import app.device.AudioStateBase
import app.device.AudioStateTracker
import app.device.LocationUtils
import app.device.SignalCollector
import app.device.SourceTask
import app.widget5.LongPressWidgetHostView
import blocks.ScheduledBlock
import callbacks.DeferredCallback
import connectivity.ConnectivityWatcher
import emoji.FontMetadata
import executors.TaskQueue
import fontloader.FontRequestWorker
import input.KeyboardHolder
import keyboard.KeyboardVisibility
import metadata.KeyValueStore
import metadata.MetadataWriter
import platform.AccessibilityRoot
import platform.HoverHost
import pool.RunnablePool
import session.MetadataOwner
import text.TextFormatter
import typeface.TypefaceFactory
import utils.IoUtils
import utils.LottieLog

/**
 * Both values are fixed at construction; kinds 0 through 28 have their own branch and every other
 * value falls through to the Lb_2 branch.
 */
class DeferredActionRunnable(val target: Any?, val kind: Int) : Runnable
{
   override fun run()
   {
      when (kind)
      {
         0 -> {
            val thisRef = target as View
            val manager = thisRef.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags 0 asks the input method to show for this view with no extra modifiers.
            manager.showSoftInput(thisRef, 0)
         }
         1 -> {
            val host = target as HoverHost
            // The pending flag is cleared before the check, so it is reset even when the check
            // below throws.
            host.hoverExitPending = false
            val event = host.lastMotionEvent!!
            // Only a stored hover-exit event is replayed; any other stored action makes the
            // runnable throw instead of dispatching it.
            if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
               throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
            }
            host.sendMotionEvent(event)
         }
         2 -> {
            val root = target as AccessibilityRoot
            // Each phase has its own trace section closed in a finally block, so the sections stay
            // balanced if layout or the semantics check throws; layout runs before the semantics
            // check.
            Trace.beginSection("measureAndLayout")
            try {
               root.ownerView.measureAndLayout(true)
            } finally {
               Trace.endSection()
            }
            Trace.beginSection("checkForSemanticsChanges")
            try {
               root.checkForSemanticsChanges()
            } finally {
               Trace.endSection()
            }
            // Reset only after both phases have returned.
            root.checkingForSemanticsChanges = false
         }
         3 -> {
            val watcher = target as ConnectivityWatcher
            // The work is not done here: the watcher is wrapped in a kind-11 WatcherAction and
            // handed to the watcher's own queue.
            val action = WatcherAction(watcher, 11)
            (watcher.queue as TaskQueue).enqueue(action)
         }
         4 -> IoUtils.closeQuietly(target as ByteArrayInputStream)
         5 -> {
            val thisRef = target as AnimationTask
            // A null result delivers nothing; a non-null value goes to success listeners,
            // otherwise the stored exception goes to failure listeners.
            val taskResult = thisRef.result
            if (taskResult != null) {
               val result = taskResult.value
               if (result != null) {
                  synchronized(thisRef) {
                     // Listeners are copied into a new list under the task's lock, so a listener
                     // that adds or removes listeners inside onResult does not alter the list
                     // being iterated.
                     for (listener in ArrayList(thisRef.successListeners)) {
                        listener.onResult(result)
                     }
                  }
               } else {
                  val throwable = taskResult.exception
                  synchronized(thisRef) {
                     val listeners = ArrayList(thisRef.failureListeners)
                     // With no failure listener registered, the error is logged as a warning
                     // instead of being dropped.
                     if (listeners.isEmpty()) {
                        LottieLog.warn("Lottie encountered an error but no failure listener was added:", throwable)
                     } else {
                        for (listener in listeners) {
                           listener.onResult(throwable)
                        }
                     }
                  }
               }
            }
         }
         6 -> {
            val flusher = target as CacheFlusher
            (flusher.pendingTask as AtomicReference<Any?>).set(null)
            val map = synchronized(flusher) {
               val dirty = flusher.dirtyMap as AtomicMarkableReference<KeyValueStore>
               // The mark works as a dirty flag: only when it is set is the store copied, under
               // the store's own lock, into an unmodifiable map, and the mark is cleared while the
               // flusher lock is still held, so copy and reset form one step for other code
               // locking the flusher.
               if (dirty.isMarked) {
                  val store = dirty.reference
                  val snapshot = synchronized(store) {
                     Collections.unmodifiableMap(HashMap(store.entries))
                  }
                  val reference = flusher.dirtyMap as AtomicMarkableReference<KeyValueStore>
                  reference.set(reference.reference, false)
                  snapshot
               } else {
                  null
               }
            }
            // The write runs outside the flusher lock and uses the snapshot, not the store's live
            // entries.
            if (map != null) {
               val owner = flusher.owner as MetadataOwner
               (owner.writer as MetadataWriter).write(owner.sessionId as String, map, flusher.isInternal)
            }
         }
         7 -> (target as DeleteAction).invoke()
         8 -> RunnablePool.process(target as RunnablePool)
         // The target may be null, in which case the safe call makes this a no-op.
         9 -> (target as ConcurrencyHolder?)?.cancel(null)
         10 -> loadEmojiFont()
         11 -> {
            val owner = target as androidx.lifecycle.b0_2
            // If b is 0, c is set and ON_PAUSE goes to f; then, if a is 0 and c is set, ON_STOP
            // follows and d is set. Example: a = 0, b = 0 sends ON_PAUSE then ON_STOP; a = 1, b =
            // 0 sends only ON_PAUSE.
            val resumedCount = owner.b
            val registry = owner.f
            if (resumedCount == 0) {
               owner.c = true
               registry.f(androidx.lifecycle.v_2.ON_PAUSE)
            }
            // c may already be true from an earlier run, so ON_STOP can be sent here without a new
            // ON_PAUSE.
            if (owner.a == 0 && owner.c) {
               registry.f(androidx.lifecycle.v_2.ON_STOP)
               owner.d = true
            }
         }
         12 -> {
            val thisRef = target as PendingRunnableHolder
            val runnable = thisRef.pendingRunnable
            if (runnable != null) {
               // Runs the stored runnable once, then clears it, so a later run of this kind does
               // nothing until a new one is stored.
               runnable.run()
               thisRef.pendingRunnable = null
            }
         }
         13 -> ActivityTask.execute(target as ActivityTask)
         14 -> {
            val thisRef = target as ImeStateHolder
            var startInput: Boolean? = null
            thisRef.frameCallback = null
            val view = thisRef.view
            val focused = view.isFocused
            val keyboardOperationManager = thisRef.commandQueue
            if (!focused) {
               val focusedChild = view.rootView.findFocus()
               // Another text editor owns the focus, so queued requests are dropped.
               if (focusedChild != null && focusedChild.onCheckIsTextEditor()) {
                  keyboardOperationManager.clear()
                  return
               }
            }
            val buffer = keyboardOperationManager.items
            val size = keyboardOperationManager.size
            var showKeyboard: Boolean? = null
            // Requests fold in order: ordinals 0 and 1 set both startInput and showKeyboard, while
            // 2 and 3 change showKeyboard only if startInput is not false. Example: a queue of
            // ordinal 1 then ShowKeyboard ends with startInput false and showKeyboard false;
            // ShowKeyboard alone leaves startInput null and showKeyboard true.
            for (index in 0 until size) {
               val request = buffer[index] as ImeRequest
               when (request.ordinal) {
                  0 -> {
                     startInput = true
                     showKeyboard = startInput
                  }
                  1 -> {
                     startInput = false
                     showKeyboard = startInput
                  }
                  2, 3 -> {
                     if (startInput != false) {
                        showKeyboard = request == ImeRequest.ShowKeyboard
                     }
                  }
               }
            }
            // The queue is cleared after folding, so each request is applied at most once.
            keyboardOperationManager.clear()
            val taggedHolder = thisRef.inputManager
            // When starting, restartInput runs before the keyboard is shown or hidden; when
            // stopping, it runs after, as the check below shows.
            if (startInput == true) {
               ((taggedHolder.imeManager as Lazy<*>).value as InputMethodManager).restartInput(taggedHolder.view as View)
            }
            if (showKeyboard != null) {
               if (showKeyboard) {
                  ((taggedHolder.keyboard as KeyboardHolder).impl as KeyboardVisibility).show()
               } else {
                  ((taggedHolder.keyboard as KeyboardHolder).impl as KeyboardVisibility).hide()
               }
            }
            if (startInput == false) {
               ((taggedHolder.imeManager as Lazy<*>).value as InputMethodManager).restartInput(taggedHolder.view as View)
            }
         }
         15 -> {
            val task = target as SourceTask
            val collector = task.listener as SignalCollector
            // Any exception from the service lookup or registration is caught here.
            try {
               val context = collector.context
               // Registration happens only when the service exists and both fine and coarse
               // location permissions are granted.
               val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
               if (manager != null
                  && LocationUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                  && LocationUtils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                  val gpsEnabled = manager.isProviderEnabled("gps")
                  val passiveEnabled = manager.isProviderEnabled("passive")
                  val networkEnabled = manager.isProviderEnabled("network")
                  // Each enabled provider among gps, passive and network is registered separately
                  // to the same collector, with a minimum interval of 10000 ms and minimum
                  // distance of 10000 m. Example: gps off, passive and network on gives two
                  // registrations.
                  if (gpsEnabled || networkEnabled || passiveEnabled) {
                     if (gpsEnabled) {
                        manager.requestLocationUpdates("gps", 10000L, 10000.0f, task.listener as SignalCollector)
                     }
                     if (passiveEnabled) {
                        manager.requestLocationUpdates("passive", 10000L, 10000.0f, task.listener as SignalCollector)
                     }
                     if (networkEnabled) {
                        manager.requestLocationUpdates("network", 10000L, 10000.0f, task.listener as SignalCollector)
                     }
                  }
               }
            } catch (e: Exception) {
               // Failures while registering for updates are ignored.
            }
         }
         16 -> {
            val thisRef: AudioStateBase = target as AudioStateTracker
            // The current AudioManager mode is read and passed with true while the tracker's lock
            // is held, so it does not interleave with other synchronized updates on the tracker.
            synchronized(thisRef) {
               thisRef.updateMode(
                  (thisRef.audioManager as AudioManager).mode,
                  true
               )
            }
         }
         17 -> (target as com.google.android.material.timepicker.e_2).i()
         18 -> {
            // Resets the indicator to its empty look: the app icon is hidden, the value text shows
            // empty_value, the indicator icon is shown, and both image drawables are cleared.
            val indicator = target as CanDataIndicatorView
            val appIcon: View = indicator.binding.ivAppIcon
            appIcon.visibility = View.GONE
            val binding = indicator.binding
            val valueView: View = binding.txtIndicatorValue
            valueView.visibility = View.VISIBLE
            val indicatorIcon = binding.ivIndicatorIcon as ImageView
            indicatorIcon.visibility = View.VISIBLE
            val text = indicator.resources.getString(R.string.empty_value)
            binding.txtIndicatorValue.text = text
            indicatorIcon.setImageDrawable(null)
            binding.ivAppIcon.setImageDrawable(null)
         }
         19 -> (target as io.appmetrica.analytics.impl.e_2).a()
         20 -> j2_2.a(target as j2_2)
         21 -> p1_2.a(target as Array<Any?>)
         22 -> (target as p1_2).e()
         23 -> (target as io.appmetrica.analytics.impl.t0_2).o()
         24 -> {
             val host = target as LongPressWidgetHostView
             // The pending flag is cleared before the check, so a press that fails the check is
             // neither fired nor left pending.
             host.longPressPending = false

             // Проверяем, что View всё ещё на экране (не отсоединен) и находится в активном окне
             if (host.parent != null && host.hasWindowFocus()) {
                 // consumed is set before the callback, so it is set even when onLongPress is
                 // null.
                 host.consumed = true
                 host.onLongPress?.invoke()
             }
         }
         25 -> ReporterExtensionClientModuleEntryPoint.b(target as ClientContext)
         26 -> (target as DeferredCallback).invoke()
         27 -> (target as ScheduledBlock).invoke()
         28 -> (target as ScheduledBlock).invoke()
         else -> {
            val sign_spay = target as Lb_2
            // Views change only while isAdded; a null b then throws ViewNotBoundException.a.
            if (sign_spay.isAdded)
            {
               val _binding = (sign_spay.b ?: throw ViewNotBoundException.a) as C4_2
               _binding.c.visibility = View.VISIBLE
               _binding.b.visibility = View.GONE
            }
         }
      }
   }
   // Returns without fetching if the callback is already null. Result code 0 proceeds; code 2
   // first waits for the lock and then fails like every other non-zero code. Every thrown error,
   // including those thrown here, reaches the catch, which calls onFailed; success calls onLoaded.
   // cleanUp follows on both paths, and callbacks are invoked under the lock with a null-safe
   // call, so a callback cleared meanwhile receives nothing.
   private fun loadEmojiFont() {
      val schedulingTask = target as FontRequestWorker
      synchronized(schedulingTask.lock) {
         if (schedulingTask.callback == null) {
            return
         }
      }

      try {
         val result = schedulingTask.fetchFont()
         val resultCode = result.resultCode
         if (resultCode == 2) {
            // Waits for the current holder of the lock to finish.
            synchronized(schedulingTask.lock) {
            }
         }
         if (resultCode != 0) {
            throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
         }

         val loaded: FontMetadata
         try {
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            // Both the typeface and the memory-mapped file are required; if either is null the
            // load fails with "Unable to open file.". The inner trace section is closed in its own
            // finally block before the outer one.
            val typeface = TypefaceFactory.impl.createFromFonts(schedulingTask.context, arrayOf(result), 0)
            val mappedFont: MappedByteBuffer? = TextFormatter.mapFile(schedulingTask.context, result.uri)
            if (mappedFont == null || typeface == null) {
               throw RuntimeException("Unable to open file.")
            }
            try {
               Trace.beginSection("EmojiCompat.MetadataRepo.create")
               // Metadata is built from the typeface plus data that a_2.K derives from the mapped
               // buffer.
               loaded = FontMetadata(typeface, ru.evtatia.sdk.kassa.payments.api.a_2.K(mappedFont))
            } finally {
               Trace.endSection()
            }
         } finally {
            Trace.endSection()
         }

         synchronized(schedulingTask.lock) {
            schedulingTask.callback?.onLoaded(loaded)
         }
         schedulingTask.cleanUp()
      } catch (t: Throwable) {
         synchronized(schedulingTask.lock) {
            schedulingTask.callback?.onFailed(t)
         }
         schedulingTask.cleanUp()
      }
   }
}
