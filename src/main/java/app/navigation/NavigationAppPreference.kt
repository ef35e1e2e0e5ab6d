package app.navigation

import app.coroutine.Preference
import app.settings.PagesConfig
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * The navigation app chosen to open from the launcher (its package name), empty when none was chosen. [PagesConfig] fills it from storage on read, as
 * with the other keyed settings.
 */
object NavigationAppPreference : Preference {
    override val type: KClass<*> = String::class
    override val key: String = "navigation_app"
    override val defaultValue: Serializable = ""

    private var value: String = ""

    override fun getValue(): Serializable = value

    override fun setValue(value: Serializable?) {
        this.value = value as String? ?: ""
    }

    override suspend fun readValue(prefs: PagesConfig): Any = prefs.read(this)
}
