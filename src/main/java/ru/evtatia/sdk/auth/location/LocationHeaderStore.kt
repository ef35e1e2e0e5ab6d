/*
 * Keeps the most recent location header in memory, and reads return null until the first update
 * stores one.
 */
package ru.evtatia.sdk.auth.location

internal class LocationHeaderStore : LocationHeaderManager {

    private var header: String? = null

    override fun getLocationHeader(): String? {
        return header
    }

    override fun updateLocationHeader(header: String) {
        this.header = header
    }
}
