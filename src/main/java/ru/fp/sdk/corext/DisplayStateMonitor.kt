package ru.fp.sdk.corext

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.WindowManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import permission.DisplayPermissionChecker
import settings.AppSettings

/**
 * Tracks connected displays and caches information about them.
 *
 * @property scope Launches the background jobs of this monitor
 * @property contextProvider Holds the context used to reach Android system services
 * @property dispatcher Passed on to the permission checker
 */
class DisplayStateMonitor(
    private val scope: TaskScope,
    private val contextProvider: AppSettings,
    private val dispatcher: SyncManager
) : Trackable {

    // State flows
    private val listenerState = MutableStateFlow<DisplayManager.DisplayListener?>(null)
    private val isStarted = MutableStateFlow(false)
    /**
     * Keyed by display id. Every update swaps in a new map instead of changing the current one, so
     * a snapshot handed to a sync job does not change afterwards.
     */
    private val displayCache = MutableStateFlow<Map<Int, DisplayCacheEntry>>(HashMap())
    /**
     * Holds at most one sync job. Each cache change cancels the previous job and starts a new one,
     * so a burst of changes ends with only the latest snapshot synced.
     */
    private val pendingJob = MutableStateFlow<Job?>(null)
    /**
     * Serializes cache writes from the initial scan and from removal callbacks.
     */
    private val mutex = Mutex()

    private val displayPermissionChecker = DisplayPermissionChecker(scope, dispatcher)

    // Lazy dependencies
    private val resolverLazy by lazy {
        MetricsResolver(contextProvider.context as Context)
    }

    private val windowContextLazy by lazy {
        contextProvider.context as Context
    }

    /**
     * Starts monitoring display state changes.
     */
    override fun start() {
        // Returns before the scan and listener registration finish.
        isStarted.value = true
        scope.launch { collectDisplays() }
    }

    /**
     * Resets the permission checker and unregisters the display listener.
     */
    override suspend fun stop() {
        isStarted.value = false
        displayPermissionChecker.reset(contextProvider.context as Context)
        // Clears the stored listener atomically, so a second stop() finds null and does not
        // unregister it again.
        val listener = listenerState.getAndUpdate { null }
        if (listener != null) {
            val displayManager = getDisplayManager()
            if (displayManager != null) {
                withContext(Dispatchers.Main.immediate) {
                    displayManager.unregisterDisplayListener(listener)
                }
            }
        }
    }

    /**
     * Collects initial display state and registers for updates.
     */
    private suspend fun collectDisplays() {
        val dm = getDisplayManager() ?: return

        // DisplayManager is queried and registered with on the main thread.
        val initial = withContext(Dispatchers.Main.immediate) {
            dm.displays
        }

        // Null displays in the returned array are skipped.
        initial?.forEach { display ->
            display ?: return@forEach
            cachePresentationDisplay(display, display.displayId)
        }

        val listener = object : DisplayManager.DisplayListener {
            // Added and changed events are ignored; only removals update the cache.
            override fun onDisplayAdded(displayId: Int) {}

            override fun onDisplayChanged(displayId: Int) {}

            override fun onDisplayRemoved(displayId: Int) {
                // Registered with a null handler from the main thread, so this runs on main; the
                // launch keeps the mutex wait off that thread.
                scope.launch { cacheDisplay(displayId) }
            }
        }

        withContext(Dispatchers.Main.immediate) {
            dm.registerDisplayListener(listener, null)
            // Set only after registration succeeds, and only if no listener is stored yet.
            if (!listenerState.compareAndSet(null, listener)) {
                dm.unregisterDisplayListener(listener)
            } else if (!isStarted.value && listenerState.compareAndSet(listener, null)) {
                dm.unregisterDisplayListener(listener)
            }
        }
    }

    /**
     * Caches an added display unless it is already available or is a secure display.
     */
    suspend fun cachePresentationDisplay(display: Display?, displayId: Int) {
        mutex.withLock {
            // Available displays, including the default one, are never cached.
            if (isDisplayAvailable(displayId)) return@withLock
            // The flag test reads as (flags and FLAG_SECURE) != 0; secure displays are skipped.
            if (display != null && display.flags and Display.FLAG_SECURE != 0) return@withLock

            val displayInfo = createDetail(display, displayId)
            val metrics = resolverLazy.metricsFor(displayId)
            val cacheEntry = DisplayCacheEntry(
                presentation = true,
                displayInfo = displayInfo,
                metrics = metrics
            )

            displayCache.update { it + (displayId to cacheEntry) }

            pendingJob.update { job ->
                job?.cancel()
                scope.launch { dispatcher.sync(displayCache.value) }
            }
        }
    }

    /**
     * Caches display information when display is removed.
     */
    private suspend fun cacheDisplay(displayId: Int) {
        mutex.withLock {
            if (isDisplayAvailable(displayId)) return@withLock

            // A known display keeps its cached details and is marked not presentation; an unknown
            // id gets a RemovedDisplayDetail placeholder.
            val existingEntry = displayCache.value[displayId]
            val cacheEntry = if (existingEntry != null) {
                existingEntry.copy(presentation = false)
            } else {
                DisplayCacheEntry(
                    presentation = false,
                    displayInfo = RemovedDisplayDetail(displayId),
                    metrics = resolverLazy.metricsFor(displayId)
                )
            }

            displayCache.update {
                it.toMutableMap().apply {
                    put(displayId, cacheEntry)
                }
            }

            pendingJob.update { job ->
                job?.cancel()
                scope.launch { dispatcher.sync(displayCache.value) }
            }
        }
    }

    /**
     * Checks if a display is currently available.
     */
    fun isDisplayAvailable(displayId: Int): Boolean {
        // The default display always counts as available.
        if (displayId == Display.DEFAULT_DISPLAY) {
            return true
        }

        // Any failure other than cancellation means no default display; cancellation is rethrown
        // so the coroutine still stops.
        val defaultDisplay = try {
            (windowContextLazy.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            null
        }

        val canRead = defaultDisplay?.displayId == displayId
        if (canRead) return true

        val displayManager = getDisplayManager()
        val list = displayManager?.displays
        // Otherwise available only if a listed display has this id and FLAG_SECURE.
        return list?.any { d -> d.flags and Display.FLAG_SECURE != 0 && d.displayId == displayId } == true
    }

    /**
     * Gets the DisplayManager service.
     */
    fun getDisplayManager(): DisplayManager? {
        // Null when the service is missing or the lookup throws; cancellation still propagates.
        return try {
            (contextProvider.context as Context).getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            null
        }
    }
}
