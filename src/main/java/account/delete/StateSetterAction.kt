/*
 * Callback that writes a fixed value into a Compose MutableState, with the value chosen by kind;
 * kind 15 reads the state instead of writing it.
 */
package account.delete

import androidx.compose.runtime.MutableState
import app.flow3.ConnectingState
import androidx.navigation.NavBackStackEntry as NavNode
import app.ui3.SourceType

class StateSetterAction(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function0<Any> {
    /**
     * Kinds 1, 2 and 4 flip a Boolean, so true becomes false, and they fail with
     * ClassCastException if the state holds a non-Boolean value. Any kind above 28 clears the
     * state to null.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> state.value = false
            1 -> state.value = !(state.value as Boolean)
            2 -> state.value = !(state.value as Boolean)
            3 -> state.value = false
            4 -> state.value = !(state.value as Boolean)
            5 -> state.value = ConnectingState
            6 -> state.value = true
            7 -> state.value = true
            8 -> state.value = false
            9 -> state.value = false
            10 -> state.value = true
            11 -> state.value = false
            12 -> state.value = SourceType.SOURCE
            13 -> state.value = false
            14 -> state.value = true
            // Kind 15 leaves the state unchanged and returns only the back-stack entries whose
            // navigator is "composable". For this kind, the state must hold a List of
            // NavBackStackEntry.
            15 -> return (state.value as List<NavNode>).filter { it.destination.navigatorName == "composable" }
            16 -> state.value = true
            17 -> state.value = false
            18 -> state.value = null
            19 -> state.value = false
            20 -> state.value = false
            21 -> state.value = null
            22 -> state.value = false
            23 -> state.value = true
            24 -> state.value = false
            25 -> state.value = null
            26 -> state.value = false
            27 -> state.value = false
            28 -> state.value = false
            else -> state.value = null
        }
        // Every kind except 15 returns Unit after its write.
        return Unit
    }
}
