package app.consent

import androidx.compose.runtime.MutableState
import registration.OnRegisterClick

/**
 * The register button's click (OauthNotFoundContent variant 0): it reads the form's four fields when clicked and
 * hands the presenter callback one OnRegisterClick with them.
 */
class RegisterClickAction(
    private val callback: (Any?) -> Any?,
    private val email: MutableState<Any?>,
    private val nickname: MutableState<Any?>,
    private val password: MutableState<Any?>,
    private val repeatPassword: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        callback(
            OnRegisterClick(
                email.value as String, nickname.value as String, password.value as String, repeatPassword.value as String
            )
        )
    }
}
