package app.ui.actions

/**
 * A click handler that R8 merged behind a kind. The first commit builds only kind 25, the do-nothing
 * handler that the previews remember for their add, back and close buttons
 * (app/events/SettingsComposables, app/refuel/list/RefuelComposableLambda.java:124, :147, :154): no file
 * shows a body for it, so a click does nothing.
 */
class ActionLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
