/*
 * Stores the checked radio id in the screen state, then rebuilds the rows in the view model's
 * scope on its IO dispatcher.
 */
package app.ui.options

import android.widget.RadioGroup
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LogSectionListener(
    private val fragment: SettingsLogFilesFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val vm = fragment.viewModel
        vm.uiState.value = vm.uiState.value.copy(checkedSectionButtonId = checkedId)
        vm.viewModelScope.launch(vm.coroutineDispatchers.io) { ListLogFilesSuspend(vm).invoke() }
    }
}
