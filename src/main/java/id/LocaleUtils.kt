/*
 * Maps the JVM default locale to a supported code: ru stays ru, and every other language becomes
 * en.
 */
package id

import java.util.Locale

internal object LocaleUtils {

    fun getLanguageCode(): String {
        val locale = Locale.getDefault()
        val languageCode = locale.language.lowercase()
        return when (languageCode) {
            "ru" -> "ru"
            else -> "en"
        }
    }
}
