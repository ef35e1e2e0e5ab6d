package app.media

import app.coroutine.Preference
import app.settings.PagesConfig
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * The media source chosen for the player (its package name), empty when none was chosen. [PagesConfig] fills it from storage on read, as
 * with the other keyed settings.
 */
object MediaSourcePreference : Preference {
    override val type: KClass<*> = String::class
    override val key: String = "media_source"
    override val defaultValue: Serializable = ""

    private var value: String = ""

    override fun getValue(): Serializable = value

    override fun setValue(value: Serializable?) {
        this.value = value as String? ?: ""
    }

    override suspend fun readValue(prefs: PagesConfig): Any = prefs.read(this)
}
