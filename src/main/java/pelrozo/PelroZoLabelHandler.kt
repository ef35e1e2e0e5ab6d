package pelrozo

/**
 * Handles a label of the restore screen's store; its lowered body is CloseWindowContinuation. The
 * store publishes no label (its label type has no values), so the `when` over a label has no branch:
 * a null label fails it as NoWhenBranchMatchedException, any other as a ClassCastException.
 */
internal class PelroZoLabelHandler(private val fragment: PelroZoFragment) {
    operator fun invoke(label: Any?) {
        if (label == null) throw NoWhenBranchMatchedException()
        throw ClassCastException()
    }
}
