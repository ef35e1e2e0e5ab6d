package ru.evtatia.sdk.march

/**
 * What a reducer answers for one (state, action) pair: the next [state] and the [commands] to run
 * after it. A command that returns an action feeds it back into the reducer; one that returns
 * null only does its work (navigation, a notice). Commands often suspend until something happens
 * (a server answer, the next click), which is how the screens wait for input.
 */
class ReducerResult<S, A>(
    val commands: List<suspend () -> A?>,
    val state: S,
)

/**
 * Collects a reducer branch's commands around the [state] it moves to, so a command can read
 * the new state (`out.input { effectHandler(out.state) }`).
 */
class ReducerResultBuilder<S, A>(val state: S) {
    val commands: MutableList<suspend () -> A?> = mutableListOf()
}

/** Adds a command whose answer is the next action. */
fun <S, A> ReducerResultBuilder<S, A>.input(command: suspend () -> A) {
    commands += command
}

/** Adds a command that only acts outward and feeds nothing back. */
fun <S, A> ReducerResultBuilder<S, A>.output(command: suspend () -> Unit) {
    commands += { command(); null }
}
