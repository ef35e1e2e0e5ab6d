package app.auth

/** What the change-password screen sends its store: field edits, back and submit. */
interface ChangePasswordEvent

/** The screen's back arrow; the store leaves without a request. */
object OnBackClicked : ChangePasswordEvent

/** The submit button; the store validates the fields before any request. */
object OnSubmitClicked : ChangePasswordEvent
