package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import theme.ColorStyle

/**
 * The sign-in SDK's theme wrapper as app/image/TopAppBarContent.kt:24 calls it, c_2.a(style) { content }.
 * What each style changes stands in no file; in its plainest form it draws the content as it is.
 */
object c_2 {
    @Composable
    fun a(@Suppress("UNUSED_PARAMETER") style: ColorStyle, content: @Composable () -> Unit) {
        content()
    }

    /**
     * The wrapper as the lowered app/ui/util/ComposeHelpers.button calls it: the style (Colored when none is
     * given) and its content slot lambda, on the composer it is handed.
     */
    @JvmStatic
    @JvmName("aLowered")
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(style: ColorStyle?, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            a(style ?: ColorStyle.Colored) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
