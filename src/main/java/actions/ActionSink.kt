package actions

/**
 * Where a screen's click callbacks send the screen's actions (the sign-in SDK's OAuth not-found and
 * nickname steps, among others): each callback builds one action and hands it to [dispatch].
 */
interface ActionSink {
    fun dispatch(action: Any)
}
