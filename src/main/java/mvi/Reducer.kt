package mvi

/**
 * The screens' stores reduce with MVIKotlin's Reducer (State.reduce(msg)); this package is its
 * shrunk name.
 */
typealias Reducer<State, Msg> = com.arkivanov.mvikotlin.core.store.Reducer<State, Msg>
