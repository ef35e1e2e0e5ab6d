/*
 * Reads the app's recorded process exits and keeps only the ANR and low-memory ones, converted to
 * HistoricalProcessExit.
 */
package app.crashreport

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ProcessExitReasonProvider @Inject constructor(
    @ApplicationContext @JvmField val appContext: dagger.Lazy<Context>,
) {
    internal fun getHistoricalExitReasons(): List<HistoricalProcessExit> {
        // Exit info needs API 30, so older devices report nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return emptyList()

        val entries: List<ApplicationExitInfo> = AndroidApi.getProcessExitReasons(
            (appContext.get() as Context).getSystemService(ActivityManager::class.java),
            (appContext.get() as Context).packageName
        )

        // Filtering comes before mapping, so trace streams are read only for exits that are kept.
        return entries
            .asSequence()
            .filter { it.exitReason.isHighValue }
            .map { it.toHistoricalProcessExit() }
            .toList()
    }


}
