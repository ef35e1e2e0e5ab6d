package app.evverio

import app.canbus.diagnostics.DataSource
import indicator.modifyState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.IndicatorType

/**
 * The block DialogClickListener (its metric picker, dialog type 0) runs through
 * CanDataIndicatorController.launchInScope once the paid check passes: the slot [tag] is saved as
 * the box metric [value] (its catalogue key) and shown. [source] is the box's block the picker was
 * opened for; the last argument is the launch's continuation, which the caller passes as null.
 */
class CheckState(
    val controller: CanDataIndicatorController,
    val tag: String,
    val value: String,
    val source: DataSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.modifyState(tag, IndicatorType.EVVERIO_METRIC, value)
    }
}
