/*
 * Keeps one nullable String in memory under a fixed key and String type, with a null default;
 * readValue hands this item to PagesConfig.read.
 */
package app.coroutine3

import app.coroutine.Preference
import app.settings.PagesConfig
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * Preference item holding serialized user data JSON under the key "user_data_item".
 */
abstract class UserDataItem : Preference {

    final override val key: String = "user_data_item"
    final override val type: KClass<String> = String::class

    private var value: String? = null
    final override val defaultValue: Serializable? = null

    final override fun getValue(): Serializable? = value

    final override fun setValue(value: Serializable?) {
        // A value that is neither null nor a String fails this cast with ClassCastException.
        this.value = value as String?
    }

    final override suspend fun readValue(prefs: PagesConfig): Any? = prefs.read(this)
}
