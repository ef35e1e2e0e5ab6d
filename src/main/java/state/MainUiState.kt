package state

/**
 * MainActivity's state as ClickDispatcher kind 7 reads and copies it (ClickDispatcher.kt:115-128).
 * Declared in no first-commit file; no file shows the other fields' types.
 */
class MainUiState(
    val active: Any?,
    val primaryId: Any?,
    val secondaryId: Any?,
    val showHints: Any?,
    val dimmed: Any?,
    val pendingAction: PendingAction?,
)

/** What a click on MainActivity's action button does (ClickDispatcher.kt:117, :131). */
enum class PendingAction { START_JOB, OPEN_SECTION }
