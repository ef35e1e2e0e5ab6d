/*
 * Groups an icon painter with a click callback and a Boolean predicate.
 */
package app.auth.compose

import androidx.compose.ui.graphics.painter.Painter

data class ActionOptions(
    val painter: Painter,
    val onClick: () -> Unit,
    val predicate: () -> Boolean
)
