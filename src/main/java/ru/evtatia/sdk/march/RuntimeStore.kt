package ru.evtatia.sdk.march

import actions.ActionSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The three suspend functions a march reducer is built with (EntryPointReducer's stateSink,
 * navigator and effects): [stateHandler] shows a state and answers the screen's next action,
 * [effectHandler] hands an effect to the screen, [actionSource] answers the screen's next action.
 */
class RuntimeScope<S, A, E>(
    val stateHandler: suspend (S) -> A,
    val effectHandler: suspend (E) -> Unit,
    val actionSource: suspend () -> A,
)

/**
 * A screen's store as the view-model factories make it ([createStore]): the screen sends its
 * actions through [dispatch] (it is the screen's [ActionSink]) and plays the reducer's [effects].
 * Its commands run in the view model's scope, so they outlive a recreated activity.
 */
class RuntimeStore<S, A, E> internal constructor(
    val tag: String,
    initial: ReducerResult<S, A>,
    reducer: (S, A) -> ReducerResult<S, A>,
    private val actions: Channel<A>,
    effects: Channel<E>,
    scope: CoroutineScope? = null,
) : RuntimeViewModel<S, A, E>(initial, reducer, scope), ActionSink {

    val effects: Flow<E> = effects.receiveAsFlow()

    @Suppress("UNCHECKED_CAST")
    override fun dispatch(action: Any) {
        actions.trySend(action as A)
    }
}

/**
 * Makes the store named [tag]: [initial] gives the first state and its start commands, [logic]
 * the reducer, both over one [RuntimeScope] whose handlers wait on the screen's actions. The commands
 * run in [scope] when one is given (a screen's own scope), else in the view model's.
 */
fun <S, A, E> createStore(
    tag: String,
    initial: (RuntimeScope<S, A, E>) -> ReducerResult<S, A>,
    logic: (RuntimeScope<S, A, E>) -> (S, A) -> ReducerResult<S, A>,
    scope: CoroutineScope? = null,
): RuntimeStore<S, A, E> {
    val actions = Channel<A>(Channel.UNLIMITED)
    val effects = Channel<E>(Channel.UNLIMITED)
    val handlers = RuntimeScope<S, A, E>(
        stateHandler = { actions.receive() },
        effectHandler = { effects.send(it) },
        actionSource = { actions.receive() },
    )
    return RuntimeStore(tag, initial(handlers), logic(handlers), actions, effects, scope)
}
