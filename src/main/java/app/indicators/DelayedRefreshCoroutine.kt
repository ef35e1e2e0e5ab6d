package app.indicators

import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

// Waits ten seconds, then slides the fragment out
class DelayedRefreshCoroutine(private val fragment: IndicatorsFragment) {
    suspend fun invokeSuspend() {
        // Cancelling the job during this wait prevents the slide-out.
        delay(TimeUnit.SECONDS.toMillis(10L))
        fragment.slideOut()
    }
}
