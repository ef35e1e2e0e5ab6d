package app.widgets

import app.coroutine.Preference
import app.settings.PagesConfig
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * The saved widgets layout, empty when none was saved. [PagesConfig] fills it from storage on read, as
 * with the other keyed settings.
 */
object WidgetsLayoutPreference : Preference {
    override val type: KClass<*> = String::class
    override val key: String = "widgets_layout"
    override val defaultValue: Serializable = ""

    private var value: String = ""

    override fun getValue(): Serializable = value

    override fun setValue(value: Serializable?) {
        this.value = value as String? ?: ""
    }

    override suspend fun readValue(prefs: PagesConfig): Any = prefs.read(this)
}
