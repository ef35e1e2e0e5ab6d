// Stand-in for Z.W_2, the shrunk MutableState of compose-runtime (its value read and written by name).
package Z

typealias W_2 = androidx.compose.runtime.MutableState<Any?>
