package app.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * An icon and its label in one row, as the fuel list's add, edit, price-history and delete rows draw
 * it (app/ui/compose3/RefuelComposableLambda kinds 0-3). The colour is the packed Compose colour the
 * Java callers pass; left out, the row takes the surrounding content colour.
 */
object IconRow {
    @JvmStatic
    @Composable
    fun show(icon: ImageVector, text: String, modifier: Modifier = Modifier, color: Long = LocalContentColor.current.value.toLong()) {
        val tint = Color(color.toULong())
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = tint)
            Text(text, color = tint)
        }
    }
}
