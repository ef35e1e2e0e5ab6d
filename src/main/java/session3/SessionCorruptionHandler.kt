/*
 * Handles corruption of the sessions DataStore by logging a warning that names the current process
 * and returning empty preferences to use in place of the unreadable data. The process name comes
 * from the platform API on newer SDKs and from fallbacks on older ones.
 */
package session3

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.common.util.ProcessUtils
import prefs.Preconditions

object SessionCorruptionHandler : (CorruptionException) -> MutablePreferences {

    override fun invoke(exception: CorruptionException): MutablePreferences {
        Log.w(
            "FirebaseSessionsRepo",
            "CorruptionException in sessions DataStore in ${getProcessName()}.",
            exception
        )
        // Returning empty preferences means all previously stored session values are discarded
        // rather than the exception being rethrown.
        return Preconditions.emptyPreferences()
    }

    // Falls back to ProcessUtils when the platform API is unavailable or returns null.
    private fun getProcessName(): String =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            // Only SDK levels above TIRAMISU take this branch, so TIRAMISU itself goes through the
            // fallback chain below.
            Process.myProcessName()
        } else {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null)
                ?: ProcessUtils.getMyProcessName()
                ?: ""
        }
}
