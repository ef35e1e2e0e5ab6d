package app.ui.compose3

import androidx.lifecycle.viewModelScope
import app.fragment.FragmentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The fuel types list's actions (FuelTypesFragment binds them to FuelTypesScreen). The editor and
 * the price history open through ScreenFactory; set default and delete launch the first commit's
 * coroutine bodies RequestLambda and TimestampLambda (as its ActionDispatchFunction kind 24 launched
 * RequestLambda), each a DAO job in one transaction whose end wakes the list's flow.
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

/** The first commit's set-default job (RequestLambda: StepFunction in one database transaction). */
fun FuelTypeViewModel.onSetDefaultClick(fuelId: Int) {
    viewModelScope.launch(block = RequestLambda(this, fuelId, null) as suspend CoroutineScope.() -> Unit)
}

/**
 * The first commit's delete job (TimestampLambda: UpdateTimestampJob with the current time). The fuel
 * is only marked removed: the refuels and prices that name it keep resolving, the list no longer
 * shows it.
 */
fun FuelTypeViewModel.onDeleteClick(fuelId: Int) {
    viewModelScope.launch(block = TimestampLambda(this, fuelId, null) as suspend CoroutineScope.() -> Unit)
}

fun FuelTypeViewModel.onBackClick() {
    router.get().exit()
}
