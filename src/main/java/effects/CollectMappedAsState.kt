package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The latest value of [flow] passed through [mapper], [initial] until the first one arrives
 * (QrAuthInfoUtilsKt.kt:113). Declared in no first-commit file.
 */
@Composable
fun <T, R> collectMappedAsState(flow: Flow<T>, initial: R, mapper: (T) -> R): State<R> =
    remember(flow) { flow.map(mapper) }.collectAsState(initial)
