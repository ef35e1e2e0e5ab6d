package mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The store's [states] as what the screen draws ([map]), starting from [initial]. */
@Composable
fun <S, R> observeState(states: Flow<S>, initial: S, map: (S) -> R): State<R> =
    remember(states) { states.map(map) }.collectAsState(map(initial))
