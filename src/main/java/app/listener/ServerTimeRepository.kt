package app.listener

import org.threeten.bp.OffsetDateTime

/**
 * The sign-in SDK's clock for process expiry, which the steps' interactors hold
 * (PasswordRecoveryFlow and its commands; their callers name it also app.ServerTimeRepository and
 * app.listener.DeviceSerializer). No file shows a correction from the server's time, so it is the
 * device's clock, as the built steps read it.
 */
class ServerTimeRepository {
    fun currentTime(): OffsetDateTime = OffsetDateTime.now()

    /** [currentTime] as the phone-entry command names it (ProcessResultCoroutine.kt:33). */
    fun currentDateTime(): OffsetDateTime = currentTime()
}
