/*
 * Sends an activity result back to a suspended coroutine. A callbackKind of 0 reads a
 * PendingRequest from the shared holder, and any other value reads a WidgetConfigureBridge. In
 * both cases the stored continuation is cleared before it resumes, so a second result for the same
 * launch finds null and is dropped. The holder must be filled before the first result arrives, or
 * the callback throws UninitializedPropertyAccessException.
 */
package app.widget3

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref.ObjectRef

class ResultContinuationCallback(
    private val holder: ObjectRef<Any?>,
    private val callbackKind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (callbackKind) {
            0 -> {
                val created = holder.element
                    ?: throw UninitializedPropertyAccessException("lateinit property created has not been initialized")
                val pending = created as PendingRequest
                val continuation = pending.continuation
                if (continuation != null) {
                    pending.continuation = null
                    // A cancelled continuation is cleared but not resumed, so its result is
                    // discarded.
                    if (continuation.isActive) {
                        continuation.resume(result)
                    }
                }
            }
            else -> {
                val created = holder.element
                    ?: throw UninitializedPropertyAccessException("lateinit property created has not been initialized")
                val bridge = created as WidgetConfigureBridge
                val continuation = bridge.pendingContinuation
                if (continuation != null) {
                    bridge.pendingContinuation = null
                    if (continuation.isActive) {
                        continuation.resume(result)
                    }
                }
            }
        }
    }
}
