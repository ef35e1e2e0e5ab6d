/*
 * A DataStore edit transform that copies the current preferences, sets key to value, and returns
 * the copy, leaving the input unchanged.
 */
package spay.payment

import androidx.datastore.preferences.core.Preferences

class SavePreferenceCoroutine(
    val value: String,
    val store: PreferenceStore,
    val key: Preferences.Key<String>
) : suspend (Preferences) -> Preferences {

    override suspend fun invoke(result: Preferences): Preferences {
        val updated = result.toMutablePreferences()
        updated[key] = value
        return updated
    }

}
