package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The two-factor steps' shared state screens as the lowered lambdas call them with their composer (declared in
 * no file; their bodies stand in no file, so these are the plainest working forms): b the loading state, c the
 * failure with its action (forgotpassword/ForgotPasswordComposables kind 4 passes InitialErrorViewState's
 * description, action text and retry, with no details; app/flow3/ComposeLambda2.kt kinds 8 and 9 and
 * app/profile/ScreenLambda.kt:430 the same four values), [codeEntry] the code field that router.account.p_2.m
 * (e-mail) and ui.compose.f_2.f (SMS) draw: each edit goes to onCode, the keyboard's action to onDone.
 */
@Suppress("UNCHECKED_CAST")
object h_2 {
    @JvmStatic
    fun b(composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.run { LoadingIndicator(isVisible = true) }

    @JvmStatic
    fun c(
        description: String, actionText: String, details: String?, onAction: Function0<*>,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = composer.run {
        Column {
            Text(description)
            if (details != null) Text(details)
            Button(onClick = { onAction.invoke() }) { Text(actionText) }
        }
    }

    @JvmStatic
    fun codeEntry(onCode: Function1<*, *>, onDone: Function0<*>, composer: Composer) = composer.run {
        val code = remember { mutableStateOf("") }
        OutlinedTextField(
            code.value,
            { code.value = it; (onCode as (String) -> Any?).invoke(it) },
            keyboardActions = KeyboardActions(onDone = { onDone.invoke() }),
        )
    }

    private fun Composer.run(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)
}
