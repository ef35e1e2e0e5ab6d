package app.ui.transform

/**
 * The one-argument callback that the fuel list's preview remembers for its edit, delete and
 * set-default clicks on a fuel id (app/ui/compose3/RefuelComposableLambda, kind 9): a preview has
 * nowhere to go, so it does nothing. No other kind is used.
 */
class ValueTransformer(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
