package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.runtime.Composer
import input.InputFieldState
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.d_2

/**
 * The SMS code step's entry as app/flow3/ComposeLambda2.kt's last kind calls it with its composer (declared in no
 * file; account/delete/ScreenComposable.java:432 is its restart): the code field of [h_2.codeEntry], each edit to
 * onChange, the keyboard's action to onSubmit.
 */
@Suppress("UNUSED_PARAMETER")
object f_2 {
    @JvmStatic
    fun f(input: InputFieldState, state: d_2, onChange: Function1<*, *>, onSubmit: Function0<*>, composer: Composer, changed: Int) {
        h_2.codeEntry(onChange, onSubmit, composer)
    }
}
