package app.viewmodel

import com.arkivanov.mvikotlin.core.store.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The executor of an MVIKotlin store, in the form the account screens' stores are written against:
 * [dispatch] hands a message to the store's reducer, [updateState] publishes a one-shot label (a
 * toast, a navigation signal), [currentValue] reads the store's state. The screens' top-level
 * suspend helpers dispatch from outside the class, so unlike MVIKotlin's CoroutineExecutor these
 * members are public.
 */
abstract class StoreHolder<State : Any, Intent : Any, Message : Any>(mainContext: CoroutineContext) :
    Executor<Intent, Any, State, Message, Any> {

    /** Cancelled when the store is disposed, so no request outlives its screen. */
    val scope: CoroutineScope = CoroutineScope(mainContext + SupervisorJob())

    private var callbacks: Executor.Callbacks<State, Message, Any, Any>? = null

    override fun init(callbacks: Executor.Callbacks<State, Message, Any, Any>) {
        this.callbacks = callbacks
    }

    override fun executeIntent(intent: Intent) = handleEvent(intent)

    override fun executeAction(action: Any) = handleCommand(action)

    override fun dispose() = scope.cancel()

    abstract fun handleEvent(event: Intent)

    /** Bootstrapper actions; a store that starts with a load overrides it. */
    open fun handleCommand(command: Any) = Unit

    fun currentValue(): State = requireNotNull(callbacks) { "Store is not initialized" }.state

    fun dispatch(message: Message) {
        requireNotNull(callbacks) { "Store is not initialized" }.onMessage(message)
    }

    fun updateState(label: Any) {
        requireNotNull(callbacks) { "Store is not initialized" }.onLabel(label)
    }
}
