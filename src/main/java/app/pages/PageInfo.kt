package app.pages

import app.indicators.IndicatorType

/**
 * A page of the home screen as the screen selection stores it (main_screen_position.name): a
 * built-in page by its type's name, a custom page as "CUSTOM:<page id>", the key that
 * CustomPageRepository writes when it creates a page and removes when it deletes one.
 */
sealed interface PageInfo {
    val key: String

    companion object {
        private const val CUSTOM_PREFIX = "CUSTOM:"

        /**
         * The page a stored name stands for, or null for a name this build does not know (a type
         * dropped since, or a malformed custom key), so such rows are skipped rather than failing
         * the whole list.
         */
        fun of(name: String): PageInfo? =
            if (name.startsWith(CUSTOM_PREFIX)) {
                name.removePrefix(CUSTOM_PREFIX).toLongOrNull()?.let { CustomIndicatorPage(it) }
            } else {
                IndicatorType.entries.firstOrNull { it.name == name }?.let { PresetIndicatorPage(it) }
            }
    }
}

data class PresetIndicatorPage(val type: IndicatorType) : PageInfo {
    override val key: String get() = type.name
}

data class CustomIndicatorPage(val id: Long) : PageInfo {
    override val key: String get() = "CUSTOM:$id"
}
