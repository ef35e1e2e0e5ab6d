package app.ui.compose4

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.RuntimeViewModel
import timber.log.Timber

/**
 * The UI kit's entry points that the sign-in SDK's screens call by this name. Only the members a
 * built file calls are written here.
 */
object UiComponents {

    /** What processing one action answers: the [state] the screen moves to and the [effects] it plays once. */
    interface ActionResult<S, E> {
        val state: S
        val effects: List<E>
    }

    /**
     * A screen's state holder (the store factory that the merged view-model factories call as
     * V4.h0_2.k): it starts from [initialState], answers each action through [processAction] and
     * logs the moves under [loggerTag]. [P] is the screen's start input, which the screens that call
     * this take none of (Unit); [R] is the screen's own result type.
     */
    @JvmStatic
    fun <P, A, R : ActionResult<S, E>, S, E> createStateHolder(
        loggerTag: String,
        initialState: () -> S,
        processAction: (S, A) -> R,
    ): StateHolder<S, A, E> = StateHolder(loggerTag, initialState(), processAction, MutableSharedFlow(extraBufferCapacity = 8))

    /**
     * Runs on the SDK's [RuntimeViewModel]: a result's state is published at once and each of its
     * effects is played to [effects], which the screen collects (an effect needs the screen's context).
     */
    class StateHolder<S, A, E> internal constructor(
        loggerTag: String,
        initial: S,
        processAction: (S, A) -> ActionResult<S, E>,
        private val mutableEffects: MutableSharedFlow<E>,
    ) : RuntimeViewModel<S, A, E>(
        ReducerResult(emptyList(), initial),
        { state, action ->
            val result = processAction(state, action)
            Timber.tag(loggerTag).d("%s -> %s", action, result.state)
            ReducerResult(result.effects.map { effect -> suspend { mutableEffects.emit(effect); null } }, result.state)
        },
    ) {
        val effects: SharedFlow<E> get() = mutableEffects
    }
}
