package ru.evtatia.sdk.auth

/**
 * The host's source of the device location, handed to the SDK at start-up through
 * LocationProvider.initLocationService; the SDK keeps it for the geolocation header.
 */
interface LocationService
