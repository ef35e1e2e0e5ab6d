package state

import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice

/**
 * The e-mail confirm step's notice flow: its effect handler shows a failure on it through
 * ErrorPresenter.showError, and the screen shows each notice once.
 */
typealias ComposeState = MutableSharedFlow<Notice>
