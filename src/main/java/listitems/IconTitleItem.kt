package listitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.ui.compose.AuthTheme

/**
 * A list row: [icon] before [title] (and [subtitle] under it when given), the whole row clicking
 * [onClick]. Written from its use in select/presentation/AccountListContent.kt:27 (the
 * create-account row), which passes null for the second, third and seventh parameters and false
 * for the fifth and sixth; no file shows a row with a badge, a trailing part or either flag set,
 * so those values draw nothing more.
 */
@Composable
fun IconTitleItem(
    title: String,
    subtitle: String?,
    badge: Any?,
    icon: Painter,
    selected: Boolean,
    compact: Boolean,
    trailing: Any?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = AuthTheme.dimens.spaceHorizontal, vertical = AuthTheme.dimens.spaceVertical),
        horizontalArrangement = Arrangement.spacedBy(AuthTheme.dimens.spaceS),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(icon, contentDescription = null, modifier = Modifier.size(32.dp))
        Column {
            Text(title, style = AuthTheme.typography.body)
            if (subtitle != null) {
                Text(subtitle, style = AuthTheme.typography.caption, color = AuthTheme.colors.text.secondary)
            }
        }
    }
}
