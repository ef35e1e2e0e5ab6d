package components

import androidx.compose.runtime.Composable
import effects.CollectEffect
import notice.Notice
import notice.Notices

/** Hands each of the screen's [notices] to [onNotice] (its notice host) while the screen is shown. */
@Composable
fun NoticesEffect(notices: Notices, onNotice: suspend (Notice) -> Unit) = CollectEffect(notices, onNotice)
