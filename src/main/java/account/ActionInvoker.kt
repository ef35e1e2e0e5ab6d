package account

import app.auth.compose.ActionOptions
import functional.Transformer

/**
 * The click of the text input's trailing icon (app/auth/compose/TextInputCloseButton.java builds it as kind 3
 * from the icon and the field's onClick, the only kind any file makes): it hands the clicked icon's options on
 * to onClick. No file shows more of it.
 */
class ActionInvoker(
    @Suppress("unused") private val kind: Int,
    private val icon: ActionOptions?,
    private val onClick: Transformer,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(icon)
    }
}
