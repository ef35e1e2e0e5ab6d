package norriria

/** One-off results of the refuel editor; NorriRiaFragment leaves the screen on either. */
sealed interface NorriRiaEvent

/** The refuel was saved. */
data object ActiveState : NorriRiaEvent

/** The editor is left without saving. */
data object ScaffoldDefaults : NorriRiaEvent
