package callbacks

/**
 * The list row's click (written from its one call, listitems/ListItemContent.kt:77, `ClickLambda(1, onClick)`,
 * handed to clickable as its onClick): invoking it invokes the row's onClick, if there is one.
 */
class ClickLambda(private val kind: Int, private val onClick: Function0<*>?) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
