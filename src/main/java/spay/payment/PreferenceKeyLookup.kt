package spay.payment

import androidx.datastore.preferences.core.Preferences

/** What ScaffoldDefaults' implementations answer: whether the SDK's preferences hold a key. */
interface PreferenceKeyLookup {
    suspend fun containsKey(key: Preferences.Key<*>): Boolean
}
