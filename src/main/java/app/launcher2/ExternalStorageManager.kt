package app.launcher2

import android.content.Context
import android.os.Environment
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger
import java.io.File

/**
 * Files the launcher keeps on shared storage (log tag "FilesProviderImpl"): the user's car
 * pictures under VagLauncher/Cars and the app's external cache, which is pruned by age.
 */
class ExternalStorageManager @Inject constructor(@ApplicationContext val appContext: Context) {

    suspend fun clearExpired(maxAgeMillis: Long) {
        // Listing and deleting both run on IO, one after the other, keeping disk work off the
        // caller's thread.
        val cacheFiles = withContext(Dispatchers.IO) { externalCacheFiles() }
        withContext(Dispatchers.IO) { deleteOlderThan(cacheFiles, maxAgeMillis) }
    }

    /**
     * The .png pictures in [folder] under the external storage root. The VagLauncher/Cars folders
     * are made first so the user finds where to put pictures even before choosing one.
     */
    suspend fun loadFiles(folder: String): List<File> = withContext(Dispatchers.IO) {
        // The parent directory is ensured before the nested Cars folders.
        ensureExternalDirectory("VagLauncher")
        ensureExternalDirectory("VagLauncher/Cars/Main")
        ensureExternalDirectory("VagLauncher/Cars/Side")
        ensureExternalDirectory("VagLauncher/Cars/Top")
        // A null listing (not a directory, or an I/O error) becomes empty.
        File(Environment.getExternalStorageDirectory(), folder).listFiles(ArtifactFileFilter(0))?.toList().orEmpty()
    }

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

    private fun deleteOlderThan(files: List<File>, maxAgeMillis: Long) {
        val now = System.currentTimeMillis()
        // With maxAgeMillis 1000, a file last modified 1000 ms ago counts as expired; lastModified
        // is 0 for a missing file, so such files always count as expired.
        files.filter { now - it.lastModified() >= maxAgeMillis }.forEach { file ->
            // delete returns false without throwing on failure; only thrown errors are logged.
            runCatching { file.delete() }
                .onFailure { Logger.e("FilesProviderImpl", "Failed to delete file", it) }
        }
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
