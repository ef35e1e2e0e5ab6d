/*
 * Packs many unrelated callback roles into one class. Each constructor stores a type code and a
 * target object, and most methods cast target to the type their role expects and forward the work
 * to it. Only onDestroy and build branch on type. Every other method assumes the instance was
 * built with a matching target, so a mismatched pairing fails with a ClassCastException at the
 * cast. Targets include layout managers, response futures, a shared digest buffer, locks, caches,
 * a resource provider for the email reducer and a crash report controller holder.
 */
package ru.evtatia.sdk.auth.location.di

import accessibility.ViewCommand
import analytics.EventConnectorImpl
import android.app.ActivityManager
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import compose.States
import contentinfo.ContentInfoFallback
import crash.ControllerHolder
import deserialization.ClassRecord
import deserialization.ClassRecordFinder
import deserialized.DeserializedFragment
import descriptors.FragmentProvider
import descriptors.PackageFragments
import events.EventLogger
import formatting.ValueFormat
import handlers.Handlers
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import http.HttpStatusException
import http.ResponseFuture
import inject.InstanceProvider
import inputcontent.ContentInfoApi25
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.CompletableFuture
import java.util.concurrent.locks.ReentrantLock
import keys.KeyUpdater
import lazyvalue.LazyValues
import legacy.LegacyImpl
import lifecycle.LifecycleCallbacks
import locking.Lockable
import memorycache.KeyBuilder
import memorycache.MemoryLruCache
import modelloader.FetcherFactory
import modelloader.LoaderFactory
import modelloader.ModelCache
import modelloader.ModelLoader
import modelloader.MultiLoaderFactory
import modelloader.ResourceLoader
import modelloader.UnitLoader
import modelloader.UriLoader
import names.ClassIdentifier
import pie.PieImpl
import profileemail.EmailChanged
import profileemail.EmailMessage
import profileemail.EmailState
import profileemail.InvalidEmail
import profileemail.SubmitFailed
import profileemail.SubmitStarted
import profileemail.SubmitSucceeded
import recycler.BoundsCallback
import recycler.GestureListener
import recycler.LayoutManager
import recycler.RecyclerLayoutParams
import reducer.Reducer
import reports.ReportController
import resources.ResourceProvider
import ru.cyleno.vaglauncher.R
import scope.ScopeOwner
import settings.AppSettings
import subscription.SubscriptionOwner
import viewsupport.ViewSupport

/**
 * Shared implementation of several callbacks; [type] selects the role and [target] holds the object it works on.
 */
class ObjectDelegate : BoundsCallback, LoaderFactory, FetcherFactory, KeyUpdater, ClassRecordFinder,
    LifecycleCallbacks, Lockable, Reducer, EventLogger, SuccessContinuation<AppSettings?, Void?>, HttpCallback,
    ViewCommand {

    /**
     * Role code set by the constructor. It is only read by onDestroy and build, so for every other
     * method the caller must pick the constructor whose target suits it.
     */
    val type: Int
    /**
     * The object each role works on. It is never reassigned after construction.
     */
    val target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(type: Int) {
        this.type = type
        // Creates a default target for a few codes. Any code not listed gets a lazily resolved
        // value from DefaultTargetProvider.
        target = when (type) {
            3 -> ModelCache(500L)
            // The four-byte buffer used by update to hold one Int at a time.
            9 -> ByteBuffer.allocate(4)
            22 -> States.mutableStateOf(false)
            27 -> Handlers.createAsync(Looper.getMainLooper())
            // SDK level decides the implementation, so API 28 and later get PieImpl and earlier
            // levels get LegacyImpl.
            29 -> if (Build.VERSION.SDK_INT >= 28) PieImpl(23) else LegacyImpl(24)
            else -> LazyValues.of(DefaultTargetProvider.INSTANCE)
        }
    }

    constructor(format: ValueFormat) {
        type = 23
        target = format
    }

    constructor(context: Context) {
        type = 28
        @Suppress("UNUSED_VARIABLE")
        val builder = KeyBuilder.shared
        val activityManager = context.getSystemService("activity") as ActivityManager
        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
        val memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) {
            activityManager.largeMemoryClass
        } else {
            activityManager.memoryClass
        }
        // The cache gets a seventh of the per-app memory class, converted from megabytes to bytes.
        // For example, 256 MB gives 256 * 1048576 / 7 = 38347922 bytes. The multiplication is done
        // in Long before dividing, so it cannot overflow Int.
        val size = (memoryClass * 1048576L / 7L).toInt()
        target = MemoryLruCache(size)
    }

    constructor(resourceProvider: InstanceProvider) {
        type = 10
        target = resourceProvider
    }

    constructor(context: Context, listener: GestureListener) {
        type = 13
        target = GestureDetector(context, listener, null)
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) {
        type = 18
        // On API 25 and later ContentInfoApi25 is chosen, and older devices use
        // ContentInfoFallback with the same URIs and description.
        target = if (Build.VERSION.SDK_INT >= 25) {
            ContentInfoApi25(contentUri, description, linkUri)
        } else {
            ContentInfoFallback(contentUri, description, linkUri, 9)
        }
    }

    override fun getParentEnd(): Int {
        val manager = target as LayoutManager
        // The usable bottom edge is height minus bottom padding, so a height of 1000 with padding
        // 40 gives 960.
        return manager.height - manager.paddingBottom()
    }

    /**
     * A transport-level failure fails the future with the original error.
     */
    override fun onFailure(call: HttpCall, error: Throwable) {
        (target as ResponseFuture).completeExceptionally(error)
    }

    override fun getChildAt(index: Int): View? {
        return (target as LayoutManager).childAt(index)
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerLayoutParams
        // The child's extent includes its margin, so a decorated bottom of 200 with a bottom
        // margin of 8 gives 208.
        return LayoutManager.decoratedBottom(view) + layoutParams.bottomMargin
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        // Only a successful status completes the future normally, with the body, which may be
        // null. Any other status fails it with an HttpStatusException carrying the whole response.
        val successful = response.raw.isSuccessful
        val future: CompletableFuture<Any?> = target as ResponseFuture
        if (successful) {
            future.complete(response.body)
            return
        }
        future.completeExceptionally(HttpStatusException(response))
    }

    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        // Views the behavior refuses are left untouched and report false.
        if (behavior.canSwipeDismissView(view)) {
            @Suppress("UNUSED_VARIABLE")
            val tags = ViewSupport.tagMap
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.swipeDirection
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            )
            view.alpha = 0.0f
            // The view is already offset and transparent before the listener is told of the
            // dismissal.
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        // A null value returns early, so neither the key bytes nor a number reach the digest.
        val number = value as Int? ?: return
        digest.update(keyBytes)
        val buffer = target as ByteBuffer
        // The single buffer is shared by every call on this instance, so writes are serialized on
        // it.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putInt(number).array())
        }
    }

    override fun findClassRecord(classId: ClassIdentifier): ClassRecord? {
        // Searches only the fragments of the class's package and asks only deserialized ones. The
        // first non-null record wins, and null is returned when none match.
        for (fragment in PackageFragments.collect(target as FragmentProvider, classId.packageName)) {
            if (fragment is DeserializedFragment) {
                val record = fragment.classRecordFinder.findClassRecord(classId)
                if (record != null) {
                    return record
                }
            }
        }
        return null
    }

    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerLayoutParams
        // The top edge subtracts the margin, so a decorated top of 100 with a top margin of 8
        // gives 92.
        return LayoutManager.decoratedTop(view) - layoutParams.topMargin
    }

    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.DataFetcher<*> {
        // Reads through the target ContentResolver. UriLoader instances built by build rely on
        // this path.
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)
    }

    fun removeViewAt(index: Int) {
        val recyclerView = target as RecyclerView
        // A null child skips the detach callbacks, but the index is still removed from the
        // RecyclerView.
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            // Detach is dispatched and any animation cleared before the view leaves the hierarchy.
            recyclerView.dispatchChildDetached(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * Each lock must be matched by one unlock on the same instance, since the target is a
     * reentrant lock.
     */
    override fun lock() {
        (target as ReentrantLock).lock()
    }

    override fun onDestroy() {
        when (type) {
            // Type 6 releases a scope handle, and every other type disposes a subscription
            // binding.
            6 -> (target as ScopeOwner).handle.release()
            else -> (target as SubscriptionOwner).binding.dispose()
        }
    }

    /**
     * Pause and resume do nothing, and only destruction releases the target's resources.
     */
    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun getParentStart(): Int {
        return (target as LayoutManager).paddingTop()
    }

    override fun logEvent(params: Bundle) {
        (target as EventConnectorImpl).logEvent("clx", "_ae", params)
    }

    override fun reduce(state: Any?, message: Any?): Any? {
        // Every message yields a copy of the current state, with the given fields set and the rest
        // handled by copyState.
        val current = state as EmailState
        return when (val msg = message as EmailMessage) {
            is EmailChanged -> EmailState.copyState(current, msg.email, null, false, null, null, 28)
            // The invalid-email text is looked up through the provider each time this message is
            // reduced.
            InvalidEmail -> EmailState.copyState(
                current,
                null,
                ((target as InstanceProvider).get() as ResourceProvider)
                    .getString(R.string.feature_profile_ui_email_invalid),
                false,
                null,
                null,
                61
            )
            // SubmitStarted is the only branch that passes true, and every other branch passes
            // false.
            SubmitStarted -> EmailState.copyState(current, null, null, true, null, null, 27)
            is SubmitFailed -> EmailState.copyState(current, null, null, false, msg.failure, null, 35)
            is SubmitSucceeded -> EmailState.copyState(current, null, null, false, null, msg.result, 11)
        }
    }

    override fun then(settings: AppSettings?): Task<Void?> {
        // Without settings, cached reports are not sent, and the chain still continues with a
        // completed null task.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val holder = target as ControllerHolder
        // Pending events are logged before cached reports are sent on the worker's executor.
        ReportController.logPendingEvents(holder.controller as ReportController)
        val controller = holder.controller as ReportController
        controller.coordinator.sendReports(controller.worker.executor, null)
        // trySetResult tolerates the result already being set, so the handled signal cannot throw
        // here.
        controller.unsentReportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }

    override fun build(factories: MultiLoaderFactory): ModelLoader {
        return when (type) {
            // Type 4 loads from Android Resources. Other types return a UriLoader that calls back
            // into this object's buildFetcher.
            4 -> ResourceLoader(target as Resources, UnitLoader.instance)
            else -> UriLoader(this)
        }
    }

    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): ObjectDelegate {
            return ObjectDelegate(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode),
                15
            )
        }
    }
}
