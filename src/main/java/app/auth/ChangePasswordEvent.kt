package app.auth

/** What the change-password screen sends its store: field edits, back and submit. */
interface ChangePasswordEvent {
    /**
     * The events under the names app/util/ComposeUtils.kt's ChangePasswordContent sends them by
     * (ChangePasswordContentLambda.BackClicked, .CurrentPasswordChanged(value) ...).
     */
    companion object {
        @JvmField
        val BackClicked: ChangePasswordEvent = OnBackClicked

        @JvmField
        val SubmitClicked: ChangePasswordEvent = OnSubmitClicked

        @JvmStatic
        fun CurrentPasswordChanged(value: String): ChangePasswordEvent = OnCurrentPasswordChanged(value)

        @JvmStatic
        fun NewPasswordChanged(value: String): ChangePasswordEvent = OnNewPasswordChanged(value)

        @JvmStatic
        fun RepeatPasswordChanged(value: String): ChangePasswordEvent = OnRepeatPasswordChanged(value)
    }
}

/** The screen's back arrow; the store leaves without a request. */
object OnBackClicked : ChangePasswordEvent

/** The submit button; the store validates the fields before any request. */
object OnSubmitClicked : ChangePasswordEvent
