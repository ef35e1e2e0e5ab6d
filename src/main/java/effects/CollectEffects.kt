package effects

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** [CollectEffect] as the screens call it on their notice flow: notices.CollectEffects { ... }. */
@Composable
fun <T> Flow<T>.CollectEffects(onEach: suspend (T) -> Unit) = CollectEffect(this, onEach)
