// Stand-in for M.q_2, compose-runtime-saveable's Saver (the rememberSaveable copy's saver type).
package M

typealias q_2 = androidx.compose.runtime.saveable.Saver<Any?, Any>
