/*
 * A Long callback that, for kind 0, stores the value in owner.currentValue and, for any other
 * kind, passes it to onValueChanged.
 */
package spay.payment

class SwitchingLongCallback(
    private val owner: LongHolder,
    private val kind: Int
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        when (kind) {
            0 -> owner.currentValue = value
            else -> owner.onValueChanged(value)
        }
    }
}
