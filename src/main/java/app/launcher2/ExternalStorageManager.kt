package app.launcher2

import android.content.Context
import android.os.Environment
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Files the launcher keeps on shared storage (log tag "FilesProviderImpl"): the user's car
 * pictures under VagLauncher/Cars and the app's external cache, which is pruned by age.
 */
class ExternalStorageManager @Inject constructor(@ApplicationContext val appContext: Context) {

    suspend fun clearExpired(maxAgeMillis: Long) {
        // Listing and deleting both run on IO, one after the other, keeping disk work off the
        // caller's thread.
        // The first commit's two steps, the Java SuspendLambdas handed on as the suspend blocks they
        // are at run time.
        @Suppress("UNCHECKED_CAST")
        val cacheFiles = withContext(Dispatchers.IO, ExternalCacheFilesLoader(this, null) as suspend CoroutineScope.() -> List<File>)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, OldFilesDeleter(cacheFiles, maxAgeMillis, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The .png pictures in [folder] under the external storage root. The VagLauncher/Cars folders
     * are made first so the user finds where to put pictures even before choosing one.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadFiles(folder: String): List<File> =
        withContext(Dispatchers.IO, StorageFilesLoader(this, folder, null) as suspend CoroutineScope.() -> List<File>)

    /**
     * The launcher's log files: LogFileWriter starts each one in the external cache, which the
     * log files screen lists and sends from.
     */
    fun getLogFiles(): List<File> = externalCacheFiles()

    /** The log files as the screen loads them (it calls this on the io dispatcher). */
    fun load(): List<File> = getLogFiles()

    private fun externalCacheFiles(): List<File> {
        // Android returns null when shared storage is unavailable.
        val cacheDir = appContext.externalCacheDir ?: return emptyList()
        return cacheDir.listFiles()?.toList().orEmpty()
    }

    companion object {
        @JvmStatic
        fun ensureExternalDirectory(main: String) {
            val externalStorageDir = Environment.getExternalStorageDirectory()
            val dir = File(externalStorageDir, main)

            // An existing directory is accepted as is. mkdirs failure throws, so callers must
            // handle it.
            if (!dir.exists() && !dir.mkdirs()) throw RuntimeException("Failed to create VagLauncher main car directory")
        }
    }
}
