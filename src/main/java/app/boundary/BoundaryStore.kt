package app.boundary

import app.coroutine.Preference
import java.util.concurrent.ConcurrentHashMap

/**
 * The keyed settings known to the app, registered once at start (AppStartup) before any of them is
 * read, so a stored value can be matched to the item that parses it by its key.
 */
object BoundaryStore {

    private val parsers = ConcurrentHashMap<String, Preference>()

    /** Registers [preference] under its key; a later registration of the same key replaces it. */
    fun registerParser(preference: Preference) {
        parsers[preference.key] = preference
    }

    /** The item registered for [key], or null when none was. */
    fun parser(key: String): Preference? = parsers[key]
}
