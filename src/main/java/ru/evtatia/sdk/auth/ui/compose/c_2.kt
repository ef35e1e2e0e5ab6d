package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.runtime.Composable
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
}
