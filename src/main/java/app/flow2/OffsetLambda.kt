/*
 * Adapts a three-argument callback for owner.b.A. It adds startX to the first integer and startY
 * to the second, combines each with offset through j1.b_2.g and j1.b_2.f, and forwards them with
 * o8.x_2.a and p3. Every kind takes the same branch.
 */
package app.flow2

import G.P_2

class OffsetLambda(val owner: P_2, val offset: Long, val startX: Int, val startY: Int, val kind: Int): B8.n_2 {
    override fun b(p1: Any, p2: Any, p3: Any): Any =
        when (kind) {
            else -> owner.b.A(
                j1.b_2.g(
                    (p1 as Int) + startX,
                    offset
                ),
                j1.b_2.f(
                    (p2 as Int) +
                        startY,
                    offset
                ),
                o8.x_2.a,
                p3 as Function1<Any?, Any?>,
            )
        }
}
