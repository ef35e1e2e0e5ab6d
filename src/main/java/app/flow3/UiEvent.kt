package app.flow3

/**
 * A message the custom-page editor's UI sends its store. The first commit's [EditingLockChanged]
 * (the lock switch, dispatched to the editor's view model) is one; as a [CustomPageMsg] the reducer
 * takes it as it stands.
 */
sealed interface UiEvent : CustomPageMsg
