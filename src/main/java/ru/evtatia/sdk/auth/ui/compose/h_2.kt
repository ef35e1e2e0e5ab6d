package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The two-factor steps' shared screens as the lowered screens call them with their composer (declared in no
 * file; their bodies stand in no file, so these are the plainest working forms): b the loading screen, c a
 * failure (heading, text, an optional action label, action: app/flow3/ComposeLambda2.kt kinds 8 and 9,
 * app/profile/ScreenLambda.kt:430, forgotpassword/ForgotPasswordComposables.kt:221), [codeEntry] the code field
 * that router.account.p_2.m (e-mail) and ui.compose.f_2.f (SMS) draw: each edit goes to onCode, the keyboard's
 * action to onDone.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object h_2 {
    @JvmStatic
    fun b(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { CircularProgressIndicator() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun c(heading: String, text: String, actionLabel: String?, onAction: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column {
                Text(heading)
                Text(text)
                if (actionLabel != null) Button({ onAction.invoke() }) { Text(actionLabel) }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun codeEntry(onCode: Function1<*, *>, onDone: Function0<*>, composer: Composer) {
        val body: @Composable () -> Unit = {
            val code = remember { mutableStateOf("") }
            OutlinedTextField(
                code.value,
                { code.value = it; (onCode as (String) -> Any?).invoke(it) },
                keyboardActions = KeyboardActions(onDone = { onDone.invoke() }),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
