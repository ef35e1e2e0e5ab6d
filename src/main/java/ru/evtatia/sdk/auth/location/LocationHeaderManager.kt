package ru.evtatia.sdk.auth.location

/**
 * Holds the X-Geolocation header value that API calls attach; the host's location service
 * updates it, and requests read it at send time.
 */
interface LocationHeaderManager {
    fun getLocationHeader(): String?
    fun updateLocationHeader(header: String)
}
