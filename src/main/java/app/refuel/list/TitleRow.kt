package app.refuel.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The sign-in SDK's list row (written from its one call, ListItemContent.kt's country row:
 * `TitleRow(title, null, null, painter, textColor, false, null) { ... }`): the title, an optional
 * subtitle and leading icon, the trailing icon (the country row's check mark), the whole row
 * clickable unless [disabled].
 */
@Composable
fun TitleRow(
    title: String,
    subtitle: String?,
    leadingIcon: Painter?,
    trailingIcon: Painter?,
    textColor: Color,
    disabled: Boolean,
    modifier: Modifier?,
    onClick: () -> Unit,
) {
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().clickable(enabled = !disabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingIcon != null) Image(painter = leadingIcon, contentDescription = null)
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = textColor)
            if (subtitle != null) Text(text = subtitle, color = textColor)
        }
        if (trailingIcon != null) Image(painter = trailingIcon, contentDescription = null)
    }
}
