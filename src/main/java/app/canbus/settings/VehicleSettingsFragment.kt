package app.canbus.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.settings.PagesConfig
import app.database2.SupportUtils
import app.lifecycle.collectWithLifecycle
import app.list.delegates.ParentLayoutInflater
import app.list.delegates.SeparatorItemMatcher
import app.ui.options.SettingsLogMappers
import app.settings.views.SeparatorViewInitializer
import app.util.checkableItemDelegate
import app.util.twoLineItemDelegate

class VehicleSettingsFragment : HiltFragment() {
    val viewModel: SettingsCanBusViewModel by viewModels()
    override val title: String by lazy { SupportUtils.getTitle(this) }

    /**
     * The getter builds a new list on each access. The entries cover two-line rows, checkable rows
     * and separators.
     */
    override val pages: List<PagesConfig>
        get() = listOf(
            twoLineItemDelegate(ActionInvoker(this, 0)),
            checkableItemDelegate(ActionInvoker(this, 1)),
            PagesConfig(SettingsLogMappers, SeparatorItemMatcher, SeparatorViewInitializer, ParentLayoutInflater),
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectWithLifecycle(viewModel.items, SubmitItemsAction(this))
        collectWithLifecycle(viewModel.events, PlatformPickerAction(this))
    }

    override fun onRetry() {
        viewModel.stateHolder.retry()
    }
}
