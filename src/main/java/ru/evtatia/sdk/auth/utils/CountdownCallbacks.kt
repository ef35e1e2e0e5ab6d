/*
 * Starts a one-second countdown toward a deadline and routes its ticks and its end to the given
 * lambdas, or reports the end at once when there is nothing left to count.
 */
package ru.evtatia.sdk.auth.utils

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

internal class CountdownCallbacks(val onTick: (Long) -> Unit, val onFinish: () -> Unit) {
    fun startCountdown(deadline: OffsetDateTime?): CountdownTimer? {
        // A null or past deadline calls onFinish immediately and returns null, so callers must
        // handle a missing timer.
        return if (deadline != null && deadline.isAfter(OffsetDateTime.now())) {
            val millisInFuture = if (deadline.isAfter(OffsetDateTime.now())) {
                // now() is read again here. For example, a deadline 90 s ahead gives about 90000
                // ms.
                Duration.between(OffsetDateTime.now(), deadline).toMillis()
            } else {
                0L
            }
            CountdownTimer(this, millisInFuture, CountdownTimer.DEFAULT_INTERVAL).apply { start() }
        } else {
            onFinish()
            null
        }
    }
}

internal class FormattedCountdownCallbacks(val onTick: (String) -> Unit, val onFinish: () -> Unit)
