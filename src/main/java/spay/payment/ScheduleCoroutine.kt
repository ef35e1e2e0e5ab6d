/*
 * Maps variant to a view type (0 gives 4, 1 gives 6, any other value gives 0), then passes a
 * BnplViewBinder over the holder with that type to flow.b.
 */
package spay.payment

class ScheduleCoroutine constructor(
        val variant: Int,
        val flow: Y9.g0_2,
        val holder: BnplStateHolder,
){
    suspend fun invokeSuspend() {
        val viewtype = when (variant) {
            0 -> {
                4
            }
            1 -> {
                6
            }
            else -> {
                0
            }
        }
        flow.b(BnplViewBinder(holder, viewtype))
    }
}
