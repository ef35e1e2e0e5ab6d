package spay.payment

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import ru.fp.sdk.corext.RequestState
import kotlin.coroutines.Continuation

/**
 * R8's merged suspend-lambda class DeviceInfoCollector(context, null, kind), run on the IO dispatcher by
 * TokenRefresher.kt:62 (kind 1) and DeviceStateCollector.kt:165 (kind 6). A gap, declared in no file of the
 * first commit; only the kind of a built caller is written. Kind 1 answers the device state TokenRefresher
 * compares; no file shows what it reads from the Context, so it is written in its plainest working form:
 * a state with no error, status or response, not cancelled.
 */
class DeviceInfoCollector(
    val context: Context,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> RequestState {
    override suspend fun invoke(scope: CoroutineScope): RequestState =
        when (kind) {
            1 -> RequestState()
            else -> throw UnsupportedOperationException("DeviceInfoCollector kind $kind is not written")
        }
}
