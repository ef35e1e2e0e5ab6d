package auxscreens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import authcontent.AuxTokenContent
import ru.evtatia.sdk.auth.auxToken.presentation.ContentState
import ru.evtatia.sdk.auth.auxToken.presentation.ErrorState

/**
 * The aux-token screen's three states as app/flow3/ComposeLambda2.kt kind 4 draws them in their lowered form
 * (declared in no file; their bodies stand in no file): the plainest working forms are the progress state that
 * authcontent.AuxTokenContent draws, the failure's text with a tap to retry, and the content's one action, not clickable while the token is issued.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object AuxTokenScreens {
    @JvmStatic
    fun contentScreen(state: ContentState, onAction: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Button({ onAction.invoke() }, enabled = !state.isIssuingToken) { Text(state.account.toString()) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun progressScreen(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { AuxTokenContent() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun failureScreen(state: ErrorState, onRetry: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column { Text(state.failure); Button({ onRetry.invoke() }) { Text(state.failure) } }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
