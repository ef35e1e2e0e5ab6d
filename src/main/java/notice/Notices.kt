package notice

import kotlinx.coroutines.flow.Flow

/** A screen's stream of notices, as its route hands it to the screen. */
typealias Notices = Flow<Notice>
