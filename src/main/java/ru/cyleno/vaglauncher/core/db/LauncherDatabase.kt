package ru.cyleno.vaglauncher.core.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database2.FuelDao
import app.database2.MainScreenPositionDao
import app.database2.PageBlockDao
import app.database2.RefuelDao

/**
 * Room checks the schema against this version when it opens the database. Any change to the
 * entities or their fields needs a higher version.
 */
@Database(
    entities = [
        ru.cyleno.vaglauncher.core.impl.db.PageBlockEntity::class,
        ru.cyleno.vaglauncher.core.impl.db.MainScreenPosition::class,
        ru.cyleno.vaglauncher.core.impl.db.FuelEntity::class,
        ru.cyleno.vaglauncher.core.impl.db.RefuelEntity::class
    ],
    version = 6
)
abstract class LauncherDatabase : RoomDatabase() {

    /**
     * The DAO getter names do not match their return types. Callers depend on the return type.
     */
    abstract fun getDeviceDao(): PageBlockDao
    abstract fun getSettingsDao(): MainScreenPositionDao
    abstract fun getAppDao(): RefuelDao
    abstract fun getVehicleDao(): FuelDao
}
