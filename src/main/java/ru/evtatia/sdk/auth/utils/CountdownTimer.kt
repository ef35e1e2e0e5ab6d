/*
 * Wraps the platform CountDownTimer so that each tick and the end are forwarded to callback
 * objects, either as raw remaining milliseconds or as mm:ss text. Both variants tick every 1000 ms
 * by default.
 */
package ru.evtatia.sdk.auth.utils

import android.os.CountDownTimer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class CountdownTimer(
    private val countdownCallbacks: CountdownCallbacks,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        countdownCallbacks.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        countdownCallbacks.onFinish()
    }

    companion object {
        const val DEFAULT_INTERVAL = 1000L
    }
}

/**
 * Countdown that reports the remaining time formatted as minutes and seconds.
 */
internal class FormattedCountdownTimer(
    private val countdownCallbacks: FormattedCountdownCallbacks,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, CountdownTimer.DEFAULT_INTERVAL) {
    override fun onTick(millisUntilFinished: Long) {
        // The remaining milliseconds are formatted as a UTC time of day, so 125000 ms becomes
        // 02:05. An hour or more shows only the minutes and seconds beyond the whole hours.
        val format: DateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        countdownCallbacks.onTick(format.format(Date(millisUntilFinished)))
    }

    override fun onFinish() {
        countdownCallbacks.onFinish()
    }
}
