package custompage

import app.custompage2.SettingsSelectScreensViewModel
import app.custompage2.runScreenChangeCheck
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The access check ClickDispatcher kind 6 launches (ClickDispatcher.kt:111): ScreenChangeCheckCoroutine.kt's body. */
class CheckAccessJob(
    private val viewModel: SettingsSelectScreensViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runScreenChangeCheck()
}
