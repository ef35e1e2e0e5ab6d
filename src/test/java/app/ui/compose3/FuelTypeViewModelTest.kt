package app.ui.compose3

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.flow4.FuelRepository
import app.mapper.LauncherMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.core.db.LauncherDatabase

/** The fuel types list on a failed read: it stops loading and says why once. */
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
