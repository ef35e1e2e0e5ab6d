package clicks

/**
 * A support sheet row's click (app/flow3/ComposeLambda2.kt kind 5, kinds 2 and 3 of a merged lambda declared in
 * no file): the row's own action, then the sheet closes, as the built sheet does
 * (app/compose/support/AppComposeUtils.kt supportContactsContent).
 */
@Suppress("unused")
class CombinedAction(private val kind: Int, private val onDismiss: Function0<*>, private val onClick: Function0<*>) :
    () -> Unit {
    override fun invoke() {
        onClick.invoke()
        onDismiss.invoke()
    }
}
