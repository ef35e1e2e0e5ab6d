package appupdate

import app.concurrency.AppDispatchers
import app.update.AppUpdate
import app.update.DownloadedUpdate
import app.update.UpdateStatus
import app.update2.UpdateChecker
import app.update2.UpdateManager
import app.update2.UpdateManager.Companion.parseApkFile
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps track of available and already downloaded app updates and starts
 * their download and installation.
 */
@Singleton
class AppUpdateController @Inject constructor(
    internal val checker: dagger.Lazy<UpdateChecker>,
    private val downloader: dagger.Lazy<UpdateManager>,
    dispatchers: AppDispatchers,
) {
    internal val scope = CoroutineScope(SupervisorJob() + dispatchers.defaultDispatcher)
    private val installInProgress = AtomicBoolean(false)
    internal val checkInProgress = AtomicBoolean(false)

    /** Set once the activity subscribed to [repository]'s download states. */
    internal val subscribed = AtomicBoolean(false)

    /** The downloader, whose state flow tells when an APK is complete. */
    internal val repository: dagger.Lazy<UpdateManager> get() = downloader

    private val _updateState = MutableStateFlow<DownloadedUpdate?>(null)
    val updateStateFlow = _updateState.asStateFlow()

    private val _pendingUpdate = MutableStateFlow<AppUpdate?>(null)
    val pendingUpdateFlow = _pendingUpdate.asStateFlow()

    /** elapsedRealtime of the last check started from the activity; 0 before the first. */
    @Volatile
    internal var lastCheckTime = 0L

    @Volatile
    private var availableUpdate: AppUpdate? = null

    @Volatile
    private var lastVersionCode: Int? = null

    /**
     * Reuses an already downloaded APK of the same version, otherwise starts its download.
     */
    internal fun handleUpdateInfo(update: AppUpdate) {
        availableUpdate = update
        val downloaded = downloader.get().findLatestDownloadedUpdate()
        // A matching version code means the APK on disk is current, so it is published without a
        // new download.
        if (downloaded != null && downloaded.versionCode == update.versionCode) {
            _updateState.value = downloaded
            emitUpdate(update)
            return
        }

        val updateDownloader = downloader.get()
        // Only one download runs at a time. If the flag is already true, this update is dropped,
        // not queued.
        if (!updateDownloader.downloadInProgress.compareAndSet(false, true)) {
            return
        }
        // Launched on the downloader's scope, so handleUpdateInfo returns without waiting for the
        // download.
        updateDownloader.scope.launch { updateDownloader.downloadUpdate(update) }
    }

    /**
     * Triggers a foreground installation of the already downloaded update.
     */
    fun installPendingUpdate() {
        // The downloaded version wins over the pending one. With neither, there is nothing to
        // install.
        val requestedVersionCode = _updateState.value?.versionCode
            ?: _pendingUpdate.value?.versionCode
            ?: return

        // Cleared before the file lookup, so the pending prompt is consumed even when no matching
        // APK is found.
        _pendingUpdate.value = null

        val updateDownloader = downloader.get()
        // listFiles gives null for a missing or unreadable directory. Files that parseApkFile
        // returns null for never match.
        val apkFile = updateDownloader.getUpdatesDir().listFiles()?.firstOrNull { file ->
            file.parseApkFile()?.versionCode == requestedVersionCode
        } ?: return

        val installer = updateDownloader.installer
        if (!apkFile.isFile) {
            return
        }
        // A startActivity failure is swallowed, so the caller gets no sign that installation did
        // not start.
        runCatching {
            installer.context.startActivity(installer.createInstallIntent(apkFile))
        }
    }

    /** The user declined the offer (the update dialog's "later"). */
    fun clearPendingUpdate() {
        _pendingUpdate.value = null
    }

    /**
     * A finished download publishes the update it belongs to, so the activity can offer to
     * install it.
     */
    internal fun onUpdate(status: UpdateStatus) {
        if (status !is UpdateStatus.Downloaded) return
        _updateState.value = status.update
        availableUpdate?.takeIf { it.versionCode == status.update.versionCode }?.let(::emitUpdate)
    }

    /** Picks up an APK downloaded earlier (e.g. before a restart). */
    internal fun refreshState() {
        downloader.get().findLatestDownloadedUpdate()?.let { _updateState.value = it }
    }

    /** One check of the update source, in this controller's scope; the caller set [checkInProgress]. */
    internal fun checkForUpdates() {
        scope.launch { AppUpdateCheck(this@AppUpdateController) }
    }

    private fun emitUpdate(update: AppUpdate) {
        val previous = lastVersionCode
        // Each version code is published once. Passing in the same version again leaves the
        // pending flow untouched, even after installPendingUpdate cleared it.
        if (previous != update.versionCode) {
            lastVersionCode = update.versionCode
            _pendingUpdate.value = update
        }
    }

    internal companion object {
        val CHECK_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30L)
    }
}
