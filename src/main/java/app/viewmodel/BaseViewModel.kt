package app.viewmodel

import kotlin.coroutines.CoroutineContext

/**
 * The store executor as app/events/LoginViewModel is written against it: [onIntent] takes what the
 * screen sends (a bootstrapper's actions too), [currentState] reads the store's state; scope and
 * dispatch are [StoreHolder]'s.
 */
abstract class BaseViewModel(mainContext: CoroutineContext) : StoreHolder<Any, Any, Any>(mainContext) {

    abstract fun onIntent(intent: Any)

    override fun handleEvent(event: Any) = onIntent(event)

    /** A bootstrapper's actions are taken as intents. */
    override fun handleCommand(command: Any) = onIntent(command)

    fun currentState(): Any = currentValue()
}
