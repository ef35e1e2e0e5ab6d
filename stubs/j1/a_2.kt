// Stand-in for j1.a_2, compose-ui-unit's androidx.compose.ui.unit.Constraints in its boxed form: a is the
// packed value, and k(value) is Constraints.isZero, which Java cannot name (isZero-impl). The merged lambdas
// show k: DashboardFragment's mode 19 gives no size when k holds and otherwise sizes each side by d/c
// (hasBoundedWidth/Height) with h/g (maxWidth/maxHeight), Coil's Constraints-to-size step, where only
// isZero gives no size; CountdownCoroutine's mode 1 waits for !k. k hands on to Constraints.isZero.
package j1

import androidx.compose.ui.unit.Constraints

class a_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun k(value: Long): Boolean = Constraints(value).isZero
    }
}
