package effects

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** [CollectEffect] under the name the QR sign-in info screen calls it (QrAuthInfoUtilsKt.kt:94, :108). */
@Composable
fun <T> HandleEffects(effects: Flow<T>, onEach: suspend (T) -> Unit) = CollectEffect(effects, onEach)
