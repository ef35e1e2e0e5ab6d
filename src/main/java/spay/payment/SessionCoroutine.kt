/*
 * Passes a ViewUpdater2 for the holder to flow.b, with view type 1 when variant is 0 and 3 for
 * every other variant.
 */
package spay.payment

class SessionCoroutine constructor(
        val variant: Int,
        val flow: Y9.Y_2,
        val holder: SessionStateHolder,
){
    suspend fun invokeSuspend() {
        val viewtype = when (variant) {
            0 -> {
                1
            }
            else -> {
                3
            }
        }
        flow.b(ViewUpdater2(holder, viewtype))
    }
}
