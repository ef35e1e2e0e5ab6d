package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/**
 * Hands each value of [effects] to [onEach] while the caller is in composition; a new flow or
 * handler restarts the collection, so an effect is not handled twice.
 */
@Composable
fun <T> CollectEffect(effects: Flow<T>, onEach: suspend (T) -> Unit) {
    LaunchedEffect(effects, onEach) {
        effects.collect { onEach(it) }
    }
}
