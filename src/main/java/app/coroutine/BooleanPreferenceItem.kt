/*
 * Keeps a nullable Boolean preference, starting from the Preference default, and persists itself
 * through a PagesConfig. saveValue assigns the new value before calling write, so the write sees
 * it.
 */
package app.coroutine

import app.settings.PagesConfig
import java.io.Serializable
import kotlin.reflect.KClass

abstract class BooleanPreferenceItem: Preference {

    private var value: Boolean? = defaultValue as Boolean?
    private val valueType = Boolean::class

    override val type: KClass<*>
        get() = valueType

    override fun setValue(value: Serializable?) {
        this.value = value as Boolean?
    }

    override fun getValue(): Serializable? {
        return this.value
    }

    override suspend fun readValue(pageManager: PagesConfig): Any? {
        return pageManager.read(this) as BooleanPreferenceItem
    }

    fun getBooleanValue(): Boolean {
        // A stored null falls back to the default, and if that is null too, it throws.
        return value ?: (defaultValue ?: throw IllegalArgumentException("Boolean default value is not be a null")) as Boolean
    }

    suspend fun saveValue(newValue: Boolean?, pageManager: PagesConfig) {
        value = newValue
        pageManager.write(this)
    }
}
