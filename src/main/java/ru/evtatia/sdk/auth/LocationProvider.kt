/*
 * Keeps one process-wide location header manager, created lazily on first request, and an optional
 * location service that stays null until initLocationService sets it.
 */
package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.location.LocationHeaderManager
import ru.evtatia.sdk.auth.location.LocationHeaderStore

object LocationProvider {

    private fun newHeaderStore() = LocationHeaderStore().apply {
        updateLocationHeader("")
    }

    /**
     * The store is built and given its initial header only when provideLocationHeaderManager is
     * first called.
     */
    private val headerManager: LocationHeaderManager by lazy { newHeaderStore() }

    var locationService: LocationService? = null
        private set

    fun initLocationService(service: LocationService) {
        locationService = service
    }

    fun provideLocationHeaderManager(): LocationHeaderManager = headerManager

}
