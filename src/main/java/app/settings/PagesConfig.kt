package app.settings

import android.content.Context
import android.content.SharedPreferences
import app.coroutine.Preference
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

/**
 * The app's keyed settings ([Preference] items) in the default shared preferences, read and
 * written off the main thread. A key that was never written reads as the item's default.
 */
class PagesConfig(context: Context) {

    /** The changed-key set and signal that app/settings/PreferenceChangeListener (first commit) writes. */
    @JvmField
    val stateHelper = app.composables.StateFlowHelper()

    private val preferences: SharedPreferences by lazy {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
    }

    /** Loads the stored value into [item] and returns the same item. */
    suspend fun <P : Preference> read(item: P): P = withContext(Dispatchers.IO) {
        val key = item.key
        val value: Serializable? = if (!preferences.contains(key)) {
            item.defaultValue
        } else {
            when (item.type) {
                String::class -> preferences.getString(key, null)
                Int::class -> preferences.getInt(key, 0)
                Long::class -> preferences.getLong(key, 0L)
                Float::class -> preferences.getFloat(key, 0f)
                Boolean::class -> preferences.getBoolean(key, false)
                else -> error("Unsupported preference type ${item.type} for $key")
            }
        }
        item.setValue(value)
        item
    }

    /** [read] for a boolean item, done on the calling thread; the stored value or the item's default. */
    fun readBooleanNow(item: app.coroutine.BooleanPreferenceItem): Boolean {
        val key = item.key
        if (preferences.contains(key)) item.setValue(preferences.getBoolean(key, false)) else item.setValue(item.defaultValue)
        return item.getBooleanValue()
    }

    /** Stores the item's current value; a null value removes the key. */
    suspend fun write(item: Preference) {
        withContext(Dispatchers.IO) {
            val editor = preferences.edit()
            when (val value = item.getValue()) {
                null -> editor.remove(item.key)
                is String -> editor.putString(item.key, value)
                is Int -> editor.putInt(item.key, value)
                is Long -> editor.putLong(item.key, value)
                is Float -> editor.putFloat(item.key, value)
                is Boolean -> editor.putBoolean(item.key, value)
                else -> error("Unsupported preference value ${value::class} for ${item.key}")
            }
            editor.commit()
        }
    }

    /**
     * The string stored under [key] each time it changes (not its current value: callers read that
     * first). The listener is held here while collected, as the preferences keep only a weak one.
     */
    fun observe(key: String): Flow<String?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
            // Read untyped: boolean switches are observed too, and getString would throw on them.
            if (changed == key) trySend(prefs.all[key]?.toString())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
