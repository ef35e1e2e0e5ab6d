package app.auth

import com.arkivanov.mvikotlin.core.store.Store

/**
 * The change-password screen's component as ComponentStartLambda reads it: the store whose labels the
 * screen collects while it is shown.
 */
internal class ChangePasswordComponent(
    val store: Store<ChangePasswordEvent, ChangePasswordScreenState, Any>,
)
