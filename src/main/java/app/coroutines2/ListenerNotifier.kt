package app.coroutines2

import kotlin.jvm.internal.Lambda

/**
 * kind 0 notifies observers; any other value only checks the argument type.
 */
class ListenerNotifier(
    arity: Int,
    private val kind: Int,
) : Lambda<Unit>(arity), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Forwards the value to every registered write observer.
            0 -> synchronized(lock) {
                val observers = writeObservers
                for (i in 0 until observers.size) observers[i](p1)
            }
            // Accepts an id set and ignores it.
            else -> {
                // Throws ClassCastException if p1 is not a DashboardFragment.
                p1 as DashboardFragment
            }
        }
    }

    companion object {
        @JvmField
        val notifyObservers = ListenerNotifier(1, 0)

        @JvmField
        val noOp = ListenerNotifier(1, 1)
    }
}
