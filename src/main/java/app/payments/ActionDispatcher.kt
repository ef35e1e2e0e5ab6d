package app.payments

/**
 * Where the checkout's option list sends its actions (PlatformDialogClickListener kind 4 dispatches
 * the delete of a saved option). A gap, declared in no file of the first commit: the interface of its
 * one call.
 */
interface ActionDispatcher {
    fun dispatch(action: Any)
}
