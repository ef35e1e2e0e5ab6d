package app.update

/** The answer of one update check: a newer build, none, or a failed check. */
sealed interface UpdateState

/** The update source knows no build newer than the installed one. */
data object UpdateNotAvailable : UpdateState

/** How a download of an update ended (see FailedUpdateResult). */
interface UpdateResult
