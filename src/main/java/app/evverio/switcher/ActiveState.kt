package app.evverio.switcher

/** How a config/screen switch of the box ended: [Confirmed], [Mismatch], [Failed] or [Timeout]. */
sealed interface ActiveState

/** The command went out but no reading of its source came back within the wait. */
object Timeout : ActiveState

