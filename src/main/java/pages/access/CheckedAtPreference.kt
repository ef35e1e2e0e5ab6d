package pages.access

import app.coroutine.Preference
import app.settings.PagesConfig
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * When the paid access was last checked (epoch milliseconds), 0 when never. [PagesConfig] fills it from storage on read, as
 * with the other keyed settings.
 */
object CheckedAtPreference : Preference {
    override val type: KClass<*> = Long::class
    override val key: String = "checked_at"
    override val defaultValue: Serializable = 0L

    private var value: Long = 0L

    override fun getValue(): Serializable = value

    override fun setValue(value: Serializable?) {
        this.value = value as Long? ?: 0L
    }

    override suspend fun readValue(prefs: PagesConfig): Any = prefs.read(this)
}
