package custompages

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * What a custom page tells the widget blocks it composes (app/compose/support/AppComposeUtils.kt
 * WidgetHostContent reads both): whether the page is being edited, and what a tap on a widget does.
 * Outside a page: not editing, and a tap does nothing.
 */
object WidgetLocals {
    @JvmField
    val LocalEditMode = staticCompositionLocalOf { false }

    @JvmField
    val LocalOnWidgetAction = staticCompositionLocalOf<() -> Unit> { {} }
}
