/*
 * Mode 0 sets the owner's stateFlow to -1; any other mode calls onReset.
 */
package spay.payment

class ResetStateCallback(val owner: StateOwner, val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                owner.stateFlow.value = -1L
            }

            else -> owner.onReset()
        }
    }

}
