/*
 * Reports whether a DataStore preferences key currently holds a value, reading a single snapshot
 * through a lazily obtained Context.
 */
package spay.payment

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import providers.InstanceProvider

class PreferenceKeyChecker(
    val context: Context
) : ScaffoldDefaults {

    private val settingsLazy = lazy(InstanceProvider(this, 13))

    override suspend fun containsKey(key: Preferences.Key<*>): Boolean {
        val settings = settingsLazy.value as Context

        // A read error is turned into null by catch, so a failing store reports the key as absent,
        // as a missing key does.
        return settings.dataStore.data
            .map { it[key] }
            .catch { emit(null) }
            .first() != null
    }
}
