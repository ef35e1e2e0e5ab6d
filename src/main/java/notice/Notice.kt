package notice

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * A one-off message a screen shows at the bottom (mostly an error text): the screens get them
 * as a flow beside their state, so a message shows once and is not drawn again on recomposition.
 */
data class Notice(val message: String)

/** Shows a screen's notices in the scaffold's snackbar, one after another. */
class NoticeHost(private val snackbarHostState: SnackbarHostState) {
    suspend fun show(notice: Notice) {
        snackbarHostState.showSnackbar(notice.message)
    }
}

@Composable
fun rememberNoticeHost(snackbarHostState: SnackbarHostState): NoticeHost =
    remember(snackbarHostState) { NoticeHost(snackbarHostState) }

/** The scaffold's snackbar slot, drawing what [host] shows. */
@Composable
fun NoticeSnackbarHost(snackbarHostState: SnackbarHostState, host: NoticeHost) {
    SnackbarHost(snackbarHostState)
}
