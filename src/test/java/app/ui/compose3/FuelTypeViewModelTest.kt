package app.ui.compose3

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.flow4.FuelRepository
import app.mapper.LauncherMapper
import fuel.FuelTypeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.core.db.LauncherDatabase

/** The fuel types list follows the stored fuels; a failed read keeps the list and says why once. */
@RunWith(AndroidJUnit4::class)
class FuelTypeViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.databaseBuilder(context, LauncherDatabase::class.java, "fuel-types-test.db").build()
    private val fuels = FuelRepository(database.getVehicleDao(), LauncherMapper())

    @After
    fun close() {
        database.close()
        context.deleteDatabase("fuel-types-test.db")
    }

    private fun awaitMain(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun theListShowsTheStoredFuelsAndFollowsANewOne() {
        runBlocking { fuels.recordRefuel(FuelTypeModel(0, "AI-95", 54.5f)) }
        val viewModel = FuelTypeViewModel({ fuels }, { com.github.terrakok.cicerone.Cicerone.create().router }, AppDispatchers())

        awaitMain { !viewModel.uiState.value.isLoading }
        val before = viewModel.uiState.value.items.map { it.name }
        assertTrue("AI-95" in before)
        assertNull(viewModel.uiState.value.error)

        runBlocking { fuels.recordRefuel(FuelTypeModel(0, "DT", 61f)) }
        awaitMain { viewModel.uiState.value.items.size == before.size + 1 }
        assertTrue("DT" in viewModel.uiState.value.items.map { it.name })
    }

    @Test
    fun aFailedReadStopsLoadingAndShowsTheErrorOnce() {
        // A lost table fails the read.
        database.openHelper.writableDatabase.execSQL("DROP TABLE fuel")
        val viewModel = FuelTypeViewModel({ fuels }, { com.github.terrakok.cicerone.Cicerone.create().router }, AppDispatchers())
        val shown = mutableListOf<ShowError>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.event.collect { shown += it } }

        awaitMain { viewModel.uiState.value.error != null }
        assertFalse(viewModel.uiState.value.isLoading)
        val error = viewModel.uiState.value.error!!
        awaitMain { shown.isNotEmpty() }
        assertEquals(listOf(ShowError(error)), shown)
    }
}
