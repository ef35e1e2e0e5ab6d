package app.span

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.launcher2.AppInfo

/**
 * The app picker's row (written from its one call, app/refuel/list/ListItemContent.kt kind 1): the
 * app's icon and label with a check box; a tap, when enabled, hands on to [onClick].
 */
object UiHelpers {
    @Composable
    fun renderSelectableItem(
        item: AppInfo,
        icon: Drawable?,
        isSelected: Boolean,
        isEnabled: Boolean,
        onClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier.clickable(enabled = isEnabled, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Image(bitmap = icon.toBitmap().asImageBitmap(), contentDescription = null, modifier = Modifier.size(40.dp))
            }
            Text(text = item.label, modifier = Modifier.weight(1f))
            Checkbox(checked = isSelected, onCheckedChange = { onClick() }, enabled = isEnabled)
        }
    }
}
