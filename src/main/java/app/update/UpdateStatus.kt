package app.update

/** Where the download of an update stands. */
sealed interface UpdateStatus {
    data object Idle : UpdateStatus

    /** Percent done, or -1 when the size is unknown. */
    data class DownloadProgress(val progress: Int) : UpdateStatus

    /** The APK is complete on disk. */
    data class Downloaded(val update: DownloadedUpdate) : UpdateStatus

    data class Failed(val cause: Throwable) : UpdateStatus
}

/** Publishes the download state of updates. */
interface UpdateSource {
    val updateFlow: kotlinx.coroutines.flow.StateFlow<UpdateStatus>
}
