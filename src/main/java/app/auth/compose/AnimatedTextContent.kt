package app.auth.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalColors
import app.theme.LocalSpacing
import app.theme.LocalTypography

/** Content of an animated block showing [shownText] when [visible], else [hiddenText]. */
fun AnimatedTextContent(
    shownText: String?,
    hiddenText: String?,
    visible: Boolean,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val text = if (visible) shownText.orEmpty() else hiddenText.orEmpty()
    Text(
        text = text,
        modifier = Modifier.padding(
            vertical = LocalSpacing.current.medium
        ),
        color = LocalColors.current.text.secondary,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = LocalTypography.current.caption
    )
}
