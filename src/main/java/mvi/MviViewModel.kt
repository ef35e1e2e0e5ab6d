package mvi

import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer

/**
 * A screen's view model as its fragment sees it: the store's current state, and its states and
 * one-shot events (the store's labels) to observe until the returned handle is disposed.
 */
interface MviViewModel<State : Any, Event : Any> {
    val state: State

    fun subscribeState(observer: Observer<State>): Disposable

    fun subscribeEvents(observer: Observer<Event>): Disposable
}
