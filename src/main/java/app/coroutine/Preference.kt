package app.coroutine

import app.settings.PagesConfig
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * A keyed setting holding a Serializable value, with a default and a reference to its type.
 * [PagesConfig] fills it from storage on read and stores its current value on write.
 */
interface Preference {
    val type: KClass<*>
    val defaultValue: Serializable?
    val key: String

    fun getValue(): Serializable?

    fun setValue(value: Serializable?)

    suspend fun readValue(prefs: PagesConfig): Any?
}
