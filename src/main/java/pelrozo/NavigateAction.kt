/*
 * Turns router navigation into a plain function the store receives as its onBack and onFinish
 * callbacks.
 */
package pelrozo

/**
 * Every kind, 0 or otherwise, calls router.exit().
 */
internal class NavigateAction(private val fragment: PelroZoFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.router.exit()
            else -> fragment.router.exit()
        }
    }
}
