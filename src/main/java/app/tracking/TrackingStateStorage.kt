package app.tracking

import android.content.Context
import app.concurrency.AppDispatchers
import app.refuel.FuelBaseline
import kotlinx.coroutines.withContext

/**
 * Keeps the refuel controller's fuel baseline in the app's preferences, so detection survives a
 * restart of the head unit. Saving null forgets it.
 */
class TrackingStateStorage(context: Context, private val dispatchers: AppDispatchers) {
    private val prefs = context.getSharedPreferences("refuel_tracking", Context.MODE_PRIVATE)

    suspend fun get(): FuelBaseline? = withContext(dispatchers.io) {
        if (!prefs.contains(KEY_LITRES)) return@withContext null
        FuelBaseline(
            litres = prefs.getInt(KEY_LITRES, -1),
            timestampMs = prefs.getLong(KEY_TIMESTAMP, 0L),
            isStop = prefs.getBoolean(KEY_IS_STOP, false),
        )
    }

    suspend fun save(baseline: FuelBaseline?) = withContext(dispatchers.io) {
        val editor = prefs.edit()
        if (baseline == null) {
            editor.clear()
        } else {
            editor.putInt(KEY_LITRES, baseline.litres)
                .putLong(KEY_TIMESTAMP, baseline.timestampMs)
                .putBoolean(KEY_IS_STOP, baseline.isStop)
        }
        editor.apply()
    }

    private companion object {
        const val KEY_LITRES = "litres"
        const val KEY_TIMESTAMP = "timestamp_ms"
        const val KEY_IS_STOP = "is_stop"
    }
}
