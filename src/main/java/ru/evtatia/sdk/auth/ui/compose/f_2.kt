package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.runtime.Composer
import input.InputFieldState
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.d_2

/**
 * The SMS code step's entry as app/flow3/ComposeLambda2.kt's last kind calls it with its composer (declared in no
 * file; account/delete/ScreenComposable.java:432 is its restart): the code field of [h_2.codeEntry], each edit to
 * onChange, the keyboard's action to onSubmit. [c] is the header text that app/flow3/ActionReducer.kt kind 6 draws
 * ahead of the service logos (declared in no file), in its plainest form: the text, nothing when null.
 */
@Suppress("UNUSED_PARAMETER")
object f_2 {
    @JvmStatic
    fun f(input: InputFieldState, state: d_2, onChange: Function1<*, *>, onSubmit: Function0<*>, composer: Composer, changed: Int) {
        h_2.codeEntry(onChange, onSubmit, composer)
    }

    @JvmStatic
    fun c(text: String?, composer: Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = { if (text != null) androidx.compose.material3.Text(text) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
