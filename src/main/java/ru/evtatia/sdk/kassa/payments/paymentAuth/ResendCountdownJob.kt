package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Counts the remaining time down from the first frame, updating at most once per second.
internal suspend fun ResendCountdownJob(
    scope: CoroutineScope,
    remainingTime: MutableState<Long>,
    timeoutMillis: Long
) {
    // Frame time is the clock, so elapsed time runs from the first frame. Each delay is capped at
    // one second and shrinks to the remaining time, e.g. 600 ms left waits 600 ms.
    val startMillis = withFrameMillis { it }
    while (scope.isActive && remainingTime.value > 0) {
        val elapsedTime = withFrameMillis { it - startMillis }
        // Clamped at 0 so the loop condition ends the countdown instead of going negative.
        remainingTime.value = (timeoutMillis - elapsedTime).coerceAtLeast(0)
        delay(remainingTime.value.coerceAtMost(1000))
    }
}
