package app.compose

/**
 * The click ButtonContent remembers for its button (ButtonContent.java:84, GuardedClick(loading, onClick, 0)):
 * the button's click guarded by the loading flag, so a click while the button shows its progress does nothing.
 * Its body stands in no file; this is its plainest form. Kind 0 is the one a file builds.
 */
class GuardedClick(
    private val loading: Boolean,
    private val onClick: () -> Unit,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (!loading) onClick()
    }
}
