package ru.cyleno.vaglauncher.core.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.RefuelEntity
import app.database2.RefuelWriteCallable
import app.database2.StepFunction
import app.database2.UpdateTimestampJob
import app.database2.deleteRefuelById
import app.flow4.FuelDaoHolder
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import app.mapper.LauncherMapper
import fuel.FuelTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Date

@RunWith(AndroidJUnit4::class)
class LauncherDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: LauncherDatabase

    @Before
    fun open() {
        context.deleteDatabase(NAME)
    }

    @After
    fun close() {
        if (::database.isInitialized) database.close()
        context.deleteDatabase(NAME)
    }

    private fun build(): LauncherDatabase =
        Room.databaseBuilder(context, LauncherDatabase::class.java, NAME).build().also { database = it }

    private fun fuels() = FuelRepository(build().getVehicleDao(), LauncherMapper())

    private fun refuels() =
        RefuelRepository(database.getAppDao(), database.getVehicleDao(), LauncherMapper(), LauncherMapper())

    private suspend fun <T> Flow<T>.await(test: (T) -> Boolean): T = withTimeout(10_000) { first(test) }

    @Test
    fun databaseOfVersion1MigratesToTheCurrentSchema() = runBlocking {
        // A file left by the first version: schema version 1, none of the later tables.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(NAME).apply { parentFile?.mkdirs() }, null)
            .use { it.version = 1 }

        val repository = fuels()
        repository.recordRefuel(FuelTypeModel(0, "AI-95", 55.1f))

        val stored = repository.observeFuels().await { it.isNotEmpty() }.single()
        assertEquals("AI-95", stored.name)
        val columns = database.openHelper.readableDatabase.query("PRAGMA table_info(`main_screen_position`)").use { c ->
            buildList { while (c.moveToNext()) add(c.getString(1)) }
        }
        assertTrue(columns.contains("hidden_by_paywall"))
    }

    @Test
    fun priceHistoryFollowsEachPriceChange() = runBlocking {
        val repository = fuels()
        repository.recordRefuel(FuelTypeModel(0, "AI-95", 50f, gasStation = "North"))
        val fuel = repository.observeFuels().await { it.isNotEmpty() }.single()

        // An edit that keeps the price adds nothing to the history, a new price adds one row.
        repository.recordRefuel(fuel.copy(gasStation = "South"))
        repository.recordRefuel(fuel.copy(currentPrice = 52.5f))

        val history = FuelDaoHolder(database.getVehicleDao(), LauncherMapper()).getPriceHistory(fuel.id)
            .await { it.size == 2 }
        assertEquals(listOf(52.5f, 50f), history.map { it.price })
        assertEquals(52.5f, repository.getFuelById(fuel.id)!!.currentPrice)
    }

    @Test
    fun onlyOneFuelStaysDefault() = runBlocking {
        val repository = fuels()
        repository.recordRefuel(FuelTypeModel(0, "AI-92", 48f, isDefault = true))
        repository.recordRefuel(FuelTypeModel(0, "Diesel", 60f, isDefault = true))
        assertEquals("Diesel", repository.getDefaultFuel()!!.name)

        val ai92 = repository.observeFuels().await { it.size == 2 }.first { it.name == "AI-92" }
        CoroutinesRoom.execute(database, false, StepFunction(database.getVehicleDao(), ai92.id))
        assertEquals(listOf("AI-92"), repository.observeFuels().await { true }.filter { it.isDefault }.map { it.name })
    }

    @Test
    fun refuelLogAddEditDeleteAndStatistics() = runBlocking {
        val fuelRepository = fuels()
        fuelRepository.recordRefuel(FuelTypeModel(0, "AI-95", 50f))
        val fuel = fuelRepository.observeFuels().await { it.isNotEmpty() }.single()
        val repository = refuels()
        val dao = database.getAppDao()

        val first = RefuelEntity(0, 40, null, 12000, null, Date(1_000), fuel.id, 2000f, false, null, null, "full")
        val id = (CoroutinesRoom.execute(database, false, RefuelWriteCallable(dao, first, 0)) as Long).toInt()
        CoroutinesRoom.execute(database, false, RefuelWriteCallable(dao, first.copy(litres = 20, refuelCost = null, date = Date(2_000)), 0))

        var stats = repository.observeStats().await { it?.refuelCount == 2 }!!
        assertEquals(60, stats.totalLitres)
        assertEquals(2000f, stats.totalCost)
        assertEquals(50f, stats.averagePricePerLitre!!)

        // Editing the first refuel: 30 litres for 1650.
        CoroutinesRoom.execute(database, false, RefuelWriteCallable(dao, first.copy(id = id, litres = 30, refuelCost = 1650f), 1))
        val edited = repository.getRefuelById(id)!!
        assertEquals(30, edited.litres)
        assertEquals("AI-95", edited.fuelType!!.name)
        stats = repository.observeStats().await { it?.totalLitres == 50 }!!
        assertEquals(55f, stats.averagePricePerLitre!!)

        dao.deleteRefuelById(id)
        assertNull(repository.getRefuelById(id))
        stats = repository.observeStats().await { it?.refuelCount == 1 }!!
        assertNull(stats.averagePricePerLitre)
        assertEquals(listOf(20), repository.observeRefuels().await { it.size == 1 }.map { it.litres })
    }

    @Test
    fun removedFuelLeavesTheListButKeepsItsRefuels() = runBlocking {
        val fuelRepository = fuels()
        fuelRepository.recordRefuel(FuelTypeModel(0, "LPG", 25f))
        val fuel = fuelRepository.observeFuels().await { it.isNotEmpty() }.single()
        val dao = database.getAppDao()
        CoroutinesRoom.execute(
            database, false,
            RefuelWriteCallable(dao, RefuelEntity(0, 35, null, null, null, Date(), fuel.id, null, false, null, null, null), 0),
        )

        CoroutinesRoom.execute(database, false, UpdateTimestampJob(database.getVehicleDao(), Date(), fuel.id))

        fuelRepository.observeFuels().await { it.isEmpty() }
        assertEquals("LPG", refuels().observeRefuels().await { it.isNotEmpty() }.single().fuelType!!.name)
    }

    private companion object {
        const val NAME = "launcher.db"
    }
}
