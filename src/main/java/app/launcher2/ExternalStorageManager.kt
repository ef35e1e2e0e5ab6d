package app.launcher2

import android.content.Context
import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ExternalStorageManager(val appContext: Context) {

    suspend fun clearExpired(maxAgeMillis: Long) {
        // Listing and deleting both run on IO, one after the other, keeping disk work off the
        // caller's thread.
        val cacheFiles = withContext(Dispatchers.IO, ExternalCacheFilesLoader(this, null))
        withContext(Dispatchers.IO, OldFilesDeleter(cacheFiles, maxAgeMillis, null))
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
