package app.indicators

import vehicle.display.CarEvent

// Runs the given suspend block with the stored event
class DelegatingSuspendCoroutine(private val block: suspend (CarEvent) -> Any?, private val receiver: CarEvent) {

    /**
     * The block's return value is discarded, so only its side effects matter.
     */
    suspend fun invokeSuspend() {
        block(receiver)
    }
}
