/*
 * Re-calls C.d_2.a with the captured modifier, state, flag, content and extraFlags. The incoming
 * int is ignored, and the changed bits come from flags with bit 1 set through Z.b_2.A.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ModifierSlotLambda(
    @JvmField val modifier: Modifier,
    @JvmField val state: m0.j_2,
    @JvmField val flag: Boolean,
    @JvmField val content: h0.b_2,
    @JvmField val flags: Int,
    @JvmField val extraFlags: Int
) : Function2<Any?, Any?, Any?> {
    // Re-invokes the slot composable with the captured arguments
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // For example, flags 4 becomes 5 before Z.b_2.A, and flags that already include 1 stay
        // unchanged.
        val changedFlags = Z.b_2.A(flags or 1)
        C.d_2.a(
            modifier,
            state,
            flag,
            content,
            composer,
            changedFlags,
            extraFlags
        )
        return Unit
    }
}
