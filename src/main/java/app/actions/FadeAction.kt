package app.actions

/** The fade's start or end hook (kind 25): nothing more to do when the view's fade starts or ends. */
class FadeAction(private val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}
