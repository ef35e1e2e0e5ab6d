// Stand-in for the R8 suspend lambda a_2(context, phone, messages, supportEmail, sheetVisible, activity, router,
// continuation) that glide/d_2.kt's FailureScreen collects the view model's effects with: it hands each effect
// to the first commit's FailureEffectHandler.handle (this package), built from the same seven values.
package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.finishing.failure.Effect
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ui.ComposeState

internal class a_2(
    private val context: Context,
    private val phone: String,
    private val messages: ComposeState,
    private val supportEmail: String,
    private val sheetVisible: MutableState<Boolean>,
    private val activity: Activity,
    private val router: DefaultNavigationActions,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Effect) -> Unit {
    override suspend fun invoke(effect: Effect) {
        FailureEffectHandler(context, phone, messages, supportEmail, sheetVisible, activity, router).handle(effect)
    }
}

/** The view model's state before its first emission (d_2.a): the first commit's FailureContent, no support button. */
internal object d_2 {
    @JvmField
    val a = ru.evtatia.sdk.auth.finishing.failure.FailureContent(false)
}
