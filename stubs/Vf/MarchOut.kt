// Stand-ins for the March runtime (an MVI runtime that Maven Central does not serve) under the
// shrunk names app/flow3/ActionReducer.kt gives it, each handing on to this project's runtime ru.evtatia.sdk.march:
// s_2 is March's Out (ReducerResult(commands, state)), r_2 its Out.Builder (a the state, b the commands; s_2(b, a)
// ends a branch), d_2 the source, g_2 showState and k_2 showEffect (RuntimeScope's actionSource, stateHandler and
// effectHandler).
package Vf

typealias s_2 = ru.evtatia.sdk.march.ReducerResult<Any?, Any?>

typealias d_2 = suspend () -> Any?

typealias g_2 = suspend (Any?) -> Any?

typealias k_2 = suspend (Any?) -> Unit

class r_2(@JvmField var a: Any?) {
    @JvmField val b: MutableList<suspend () -> Any?> = mutableListOf()
}
