/*
 * Sends one-shot UI payloads to collectors of flow and resolves string resources for them.
 */
package app.payment2

import app.payment.Payload
import app.resources.StringResources
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UiEffectController(
    private val resourceProvider: dagger.Lazy<StringResources>
) {

    private val channel = MutableSharedFlow<Payload>(extraBufferCapacity = 1)
    val flow = channel.asSharedFlow()

    /**
     * The result of tryEmit is ignored, so a payload is lost when there is no collector or the one
     * buffer slot is full.
     */
    fun emit(payload: Payload) {
        channel.tryEmit(payload)
    }

    fun getString(id: Int): String =
        resourceProvider.get().formatString(id)

    fun getFormattedString(id: Int, arg: Any): String =
        resourceProvider.get().formatString(id, arg)
}
