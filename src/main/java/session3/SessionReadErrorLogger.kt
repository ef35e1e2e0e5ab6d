/*
 * Handles a failure while reading stored data by logging the cause and emitting a fallback value
 * to the collector, so the flow keeps going instead of failing. The type chosen at construction
 * picks the log text and the fallback.
 */
package session3

import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import spay.payment.AppLogger
import androidx.datastore.preferences.core.emptyPreferences

class SessionReadErrorLogger(
    private val type: Int
) {
    suspend fun apply(collector: FlowCollector<MutablePreferences?>, cause: Throwable) {
        when (type) {
            0 -> {
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", cause)
                // Type 0 substitutes empty preferences, so readers see no stored session rather
                // than an error.
                collector.emit(emptyPreferences() as MutablePreferences)
            }

            1 -> {
                AppLogger.log("EncryptedDataStore::getDataFlow catch error $cause", priority = 3)
                // Every type other than 0 emits null, leaving it to the collector to treat null as
                // no data.
                collector.emit(null)
            }

            else -> {
                AppLogger.log("DataStore::getDataFlow catch error $cause", priority = 3)
                collector.emit(null)
            }
        }
    }
}
