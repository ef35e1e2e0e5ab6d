package app.ui.compose3

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.database2.StepFunction
import app.database2.UpdateTimestampJob
import app.fragment.FragmentProvider
import java.util.Date
import kotlinx.coroutines.launch

/*
 * The fuel types list's actions (FuelTypesFragment binds them to FuelTypesScreen). The editor and
 * the price history open through ScreenFactory; set default and delete are the DAO jobs that the
 * shrunk coroutine bodies RequestLambda and TimestampLambda ran, each in one transaction whose end
 * wakes the list's flow.
 */

fun FuelTypeViewModel.onAddClick() {
    router.get().navigateTo(FragmentProvider(ScreenFactory(NavigateToIxdeRia(null), 0)))
}

fun FuelTypeViewModel.onEditClick(fuelId: Int) {
    router.get().navigateTo(FragmentProvider(ScreenFactory(NavigateToIxdeRia(fuelId), 0)))
}

fun FuelTypeViewModel.onPriceHistoryClick(fuelId: Int, name: String) {
    router.get().navigateTo(FragmentProvider(ScreenFactory(NavigateToPriceHistory(fuelId, name), 1)))
}

/** The flag leaves every other fuel, so exactly one fuel is the default afterwards. */
fun FuelTypeViewModel.onSetDefaultClick(fuelId: Int) {
    viewModelScope.launch {
        val dao = fuelTypeRepo.get().fuelDao
        CoroutinesRoom.execute(dao.database, true) { StepFunction(dao, fuelId).call() }
    }
}

/**
 * The fuel is only marked removed at this moment: the refuels and prices that name it keep
 * resolving, while the list no longer shows it.
 */
fun FuelTypeViewModel.onDeleteClick(fuelId: Int) {
    viewModelScope.launch {
        val dao = fuelTypeRepo.get().fuelDao
        CoroutinesRoom.execute(dao.database, true) { UpdateTimestampJob(dao, Date(), fuelId).call() }
    }
}

fun FuelTypeViewModel.onBackClick() {
    router.get().exit()
}
