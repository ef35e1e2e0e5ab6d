/*
 * Title-cases a lowercase first character with Locale.ROOT, so "data" becomes "Data".
 */
package app.ui.options

import java.util.Locale

class SettingsLogMappers {
    fun firstCharUpperCase(s: String): String = s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
}
