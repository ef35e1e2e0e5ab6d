package app.refuel.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Deletes one refuel; the list and its statistics follow from the refuel table's flow. */
fun RefuelListViewModel.onDeleteClick(refuelId: Int) {
    viewModelScope.launch { RefreshItemsJob(this@onDeleteClick, refuelId)() }
}
