package ui

import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice

/** A screen's notice flow, which its effect handlers feed and its scaffold shows. */
typealias ComposeState = MutableSharedFlow<Notice>
