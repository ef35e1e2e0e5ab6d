package items

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.ui.compose.AuthTheme

/** A list row: an [icon] and a one-line [title] beside it, cut with an ellipsis when too long. */
@Composable
fun ItemVectorFadeDetailView(title: String, icon: Painter) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AuthTheme.dimens.spaceM, vertical = AuthTheme.dimens.spaceS),
        horizontalArrangement = Arrangement.spacedBy(AuthTheme.dimens.spaceM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(40.dp))
        Text(text = title, style = AuthTheme.typography.body, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
