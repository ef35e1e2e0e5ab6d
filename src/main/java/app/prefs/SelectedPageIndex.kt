/*
 * Preference holding the selected page index under a fixed key, defaulting to 0 and stored as an
 * Int.
 */
package app.prefs

import app.coroutine.Preference
import app.settings.PagesConfig
import kotlin.reflect.KClass

object SelectedPageIndex : Preference {
    override val defaultValue: Int = 0
    override val key: String = "prefs.indicators_selected_page_index"
    override val type: KClass<*> = Int::class
    var pageIndex: Int? = defaultValue

    override fun setValue(value: java.io.Serializable?) {
        val lol = value as Int
        pageIndex = lol
    }

    override suspend fun readValue(config: PagesConfig): Any? =
        config.read(this)

    /**
     * Reads through config and falls back to 0 when the read value's getValue() yields null.
     */
    suspend fun awaitValue(config: PagesConfig): Int =
        (config.read(this).getValue() as Int?) ?: 0

    override fun getValue(): java.io.Serializable? {
        return pageIndex
    }


}
