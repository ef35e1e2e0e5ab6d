package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The store's [flow] as the screen draws it ([mapper]), showing [initial] (already of the drawn
 * type) until the first state comes.
 */
@Composable
fun <S, R> collectMappedState(flow: Flow<S>, initial: R, mapper: (S) -> R): State<R> =
    remember(flow, mapper) { flow.map(mapper) }.collectAsState(initial)
