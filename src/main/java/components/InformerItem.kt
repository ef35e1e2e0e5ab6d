package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.ui.compose.AuthTheme

/** An informing line: an icon and a short text beside it (e.g. what a new account means). */
@Composable
fun InformerItem(modifier: Modifier = Modifier, painter: Painter, text: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AuthTheme.dimens.spaceS),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painter, contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = text, style = AuthTheme.typography.body, color = AuthTheme.colors.text.secondary)
    }
}
