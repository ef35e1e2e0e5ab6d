package app.refuel.list

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.launch

/** Deletes one refuel; the list and its statistics follow from the refuel table's flow. */
fun RefuelListViewModel.onDeleteClick(refuelId: Int) {
    viewModelScope.launch { RefreshItemsJob(this@onDeleteClick, refuelId)() }
}

/** Opens the refuel editor for a new refuel (-1 is its "no id"). */
fun RefuelListViewModel.onAddClick() = openEditor(-1)

fun RefuelListViewModel.onEditClick(refuelId: Int) = openEditor(refuelId)

/**
 * The editor and the fuel types list are made by class name through the activity's fragment
 * factory, as ScreenSpec makes its screens, so the log links to them while they come into the
 * build.
 */
private fun RefuelListViewModel.openEditor(refuelId: Int) {
    router.get().navigateTo(
        FragmentScreen { factory ->
            factory.instantiate(RefuelListViewModel::class.java.classLoader!!, "norriria.NorriRiaFragment")
                .apply { arguments = bundleOf("arg_refuel_id" to refuelId) }
        },
    )
}

fun RefuelListViewModel.onFuelTypesClick() {
    router.get().navigateTo(
        FragmentScreen { factory ->
            factory.instantiate(RefuelListViewModel::class.java.classLoader!!, "app.ui.compose3.FuelTypesFragment")
        },
    )
}

/** Leaving goes through the screen's effects collector, which owns the way back. */
fun RefuelListViewModel.onBackClick() {
    events.tryEmit(Unit)
}
