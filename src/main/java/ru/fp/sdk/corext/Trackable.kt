package ru.fp.sdk.corext

/** A monitor that is started and stopped with the SDK. */
interface Trackable {
    fun start()

    suspend fun stop()
}
