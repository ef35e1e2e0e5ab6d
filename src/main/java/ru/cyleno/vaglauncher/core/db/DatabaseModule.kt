package ru.cyleno.vaglauncher.core.db

import android.content.Context
import androidx.room.Room
import app.database2.FuelDao
import app.database2.MainScreenPositionDao
import app.database2.PageBlockDao
import app.database2.RefuelDao
import app.flow4.FuelDaoHolder
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import app.mapper.LauncherMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The database and the fuel data built on it, as the generated graph (app/di/ProviderFactory.kt,
 * bindings 31-33, 101-104, 112) made them: one database file for the app, the DAOs it hands out,
 * and the repositories over them.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun database(@ApplicationContext context: Context): LauncherDatabase =
        Room.databaseBuilder(context, LauncherDatabase::class.java, "launcher.db").build()

    @Provides
    fun pageBlockDao(database: LauncherDatabase): PageBlockDao = database.getDeviceDao()

    @Provides
    fun mainScreenPositionDao(database: LauncherDatabase): MainScreenPositionDao = database.getSettingsDao()

    @Provides
    fun refuelDao(database: LauncherDatabase): RefuelDao = database.getAppDao()

    @Provides
    fun fuelDao(database: LauncherDatabase): FuelDao = database.getVehicleDao()

    @Provides
    fun fuelRepository(fuelDao: FuelDao): FuelRepository = FuelRepository(fuelDao, LauncherMapper())

    @Provides
    fun refuelRepository(refuelDao: RefuelDao, fuelDao: FuelDao): RefuelRepository =
        RefuelRepository(refuelDao, fuelDao, LauncherMapper(), LauncherMapper())

    @Provides
    fun fuelDaoHolder(fuelDao: FuelDao): FuelDaoHolder = FuelDaoHolder(fuelDao, LauncherMapper())
}
