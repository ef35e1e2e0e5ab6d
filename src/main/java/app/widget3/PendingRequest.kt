package app.widget3

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * An activity launched for its result (the widget bind consent, the system widget picker) as a
 * suspending call. The launcher is registered with a [ResultContinuationCallback] of kind 0, which
 * resumes [continuation] when the result comes back; the launcher is made before this object, so
 * the callback finds it through a holder set afterwards.
 */
class PendingRequest(
    private val launcher: ActivityResultLauncher<Intent>,
) {
    var continuation: CancellableContinuation<ActivityResult>? = null

    /** Throws what the launch throws (no activity for the intent), so the caller can roll back. */
    suspend fun launch(intent: Intent): ActivityResult = suspendCancellableCoroutine { cont ->
        continuation = cont
        cont.invokeOnCancellation { continuation = null }
        try {
            launcher.launch(intent)
        } catch (e: Exception) {
            continuation = null
            throw e
        }
    }
}

/** The name the widget bind flow (app/ui/compose4/ViewHelpers) gives the same request. */
typealias ActivityResultAwaiter = PendingRequest
