@file:JvmName("ListDivider")

package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The sign-in SDK's list divider under its shrunk name (written from its one call,
 * app/refuel/list/ListItemContent.kt's country row, `a(LocalYooColors.current.divider)`): a thin line
 * in the colour given.
 */
@Composable
fun a(color: Color) {
    HorizontalDivider(color = color)
}
