package ru.evtatia.sdk.auth.qrAuth.info.presentation

import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice

/**
 * How the sign-in screens' effect handlers report an error: as a one-off notice on the screen's
 * notice flow, which the screen shows once (a snackbar or its error line), not as state that
 * would be drawn again after a recomposition.
 */
internal object ErrorPresenter {
    suspend fun showError(notices: MutableSharedFlow<Notice>, message: String) {
        notices.emit(Notice(message))
    }
}
