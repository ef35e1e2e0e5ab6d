/*
 * Holds the two providers that CAN bus code takes as dependencies.
 */
package app.canbus.deps

import di.Provider

class CanBusDependencies(
    val canBusEventsProvider: Provider<*>,
    val dispatchers: Provider<*>
)
