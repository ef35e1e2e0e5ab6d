package app.viewmodel

import atomic.AtomicRef
import atomic.requireValue
import mainhandler.MainHandlerContext
import mvistore.StoreState
import scopes.createScope
import threading.Preconditions

abstract class StoreHolder(mainContext: MainHandlerContext) {

    val stateRef = AtomicRef(null)
    val scope = createScope(mainContext)

    /**
     * stateRef must already hold a StoreState. The state is read before the main-thread check
     * runs.
     */
    fun updateState(message: Any) {
        val appState = requireValue(stateRef) as StoreState
        Preconditions.checkMainThread()
        val store = appState.store
        val holder = store.stateHolder
        // the message is reduced only while a listener is set
        if (holder.listener != null) {
            // The reducer's result replaces the held value. With no listener set, the message is
            // dropped, not queued.
            holder.update(store.reducer.reduce(holder.value, message))
        }
    }

    fun currentValue(): Any?
            = (requireValue(stateRef) as StoreState).store.stateHolder.value

    open fun onEvent(message: Any?) { }

    /**
     * This only publishes the message. In this class, only updateState changes the held value.
     */
    fun dispatch(message: Any?) {
        val appState = requireValue(stateRef) as StoreState
        Preconditions.checkMainThread()
        appState.store.publisher.publish(message)
    }

    abstract fun handleEvent(event: Any?)
}
