package forgotpassword

import com.arkivanov.mvikotlin.core.store.Store

/**
 * The forgot-password screen's component as ObserveComponentState reads it: the store whose labels the
 * screen hands to its router while it is shown.
 */
internal class ForgotPasswordComponent(
    val store: Store<ForgotPasswordEvent, ForgotPasswordScreenState, Any>,
)
