package ru.cyleno.vaglauncher.core.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.BlockRecord
import app.data.ChapterRecord
import app.data.DocumentRecord
import app.data.FuelPriceHistoryEntity
import app.data.ItemRecord
import app.data.RefuelEntity
import app.database2.FuelDao
import app.database2.MainScreenPositionDao
import app.database2.PageBlockDao
import app.database2.RefuelDao

/**
 * Room checks the schema against this version when it opens the database. Any change to the
 * entities or their fields needs a higher version. LauncherDatabase_Impl is the generated code
 * (no room-compiler runs): its tables, its schema checks and the automatic migrations in
 * db.migration.VersionMigration follow the entities and migrations named here.
 */
@Database(
    entities = [
        ItemRecord::class, // main_screen_position
        RefuelEntity::class, // refuel
        DocumentRecord::class, // fuel
        FuelPriceHistoryEntity::class, // fuel_price_history
        ChapterRecord::class, // custom_page
        BlockRecord::class, // custom_page_block
    ],
    version = 6,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
    ]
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
