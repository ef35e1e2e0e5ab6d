package app.dashboard

import app.input.MediaPlaybackInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The send that app/launcher2/DashboardInfoSender runs on the dashboard's default dispatcher
 * (written from that one call, `SendTrackInfoTask(dashboard, info, null)`): it hands the track
 * info to the cluster's use case. The third argument is the compiled lambda's completion, unused.
 */
class SendTrackInfoTask(
    private val dashboard: SendTrackInfoToDashboardUseCase,
    private val info: MediaPlaybackInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dashboard(info)
    }
}
