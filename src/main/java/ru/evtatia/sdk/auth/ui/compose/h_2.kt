package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The two-factor steps' shared state screens as the lowered lambdas call them with their composer
 * (forgotpassword/ForgotPasswordComposables kind 4, app/flow3/ComposeLambda2): b the loading state, c the
 * failure with its action (the entry point passes InitialErrorViewState's description, action text and retry).
 */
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

    @Suppress("UNCHECKED_CAST")
    private fun Composer.run(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)
}
