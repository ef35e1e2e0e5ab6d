package app.flow4

import app.database2.FuelDao
import di.DependencyHolder

/**
 * Holds fuelDao; dependency is a constructor parameter only and is not kept.
 */
class FuelDaoHolder(
    val fuelDao: FuelDao,
    dependency: DependencyHolder
)
