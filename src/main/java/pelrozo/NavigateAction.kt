package pelrozo

/**
 * Every kind, 0 or otherwise, calls router.back().
 */
class NavigateAction(private val fragment: PelroZoFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.router.back()
            else -> fragment.router.back()
        }
    }
}
