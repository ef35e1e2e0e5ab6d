/*
 * Shows the CAN bus settings list and wires it to SettingsCanBusViewModel. Two-line rows use
 * ActionInvoker kind 0 and checkable rows use kind 1, matching the casts in ActionInvoker. The
 * divider delegate binds no data. viewModel.items feeds the list, and PlatformPickerAction turns
 * viewModel.events into toasts or the platform dialog.
 */
package app.canbus.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.ItemSettingsDividerBinding
import app.list.BaseListFragment
import app.list.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vaglauncher.R
import settings.items.DividerUiItem
import settings.items.createAcceptTermsEntry
import settings.items.createSecondaryEntry

/** The CAN bus settings (ScreenSpec 5), opened from the settings root's "CAN bus" row. */
@AndroidEntryPoint(BaseListFragment::class)
class VehicleSettingsFragment : Hilt_VehicleSettingsFragment() {
    /**
     * ActionInvoker, PlatformPickerAction and PlatformDialogClickListener all reach the view model
     * through this property.
     */
    val viewModel: SettingsCanBusViewModel by viewModels()
    /**
     * lazy defers getString until the first getTitle call, so the resource is not read while the
     * fragment is being constructed.
     */
    private val titleText: String by lazy { getString(R.string.settings_root_can_bus) }

    /**
     * The entries cover two-line rows (the platform), checkable rows and the separator.
     */
    override fun getItems(): List<AdapterDelegate<out List<Any>>> = listOf(
        createSecondaryEntry(ActionInvoker(this, 0)),
        createAcceptTermsEntry(ActionInvoker(this, 1)),
        adapterDelegateViewBinding<DividerUiItem, ListItem, ItemSettingsDividerBinding>(
            { inflater, parent -> ItemSettingsDividerBinding.inflate(inflater, parent, false) }
        ) {},
    )

    override fun getTitle(): String = titleText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        collectWhenResumed(viewModel.items, ListCollectCoroutine(this, null) as suspend (List<Any>) -> Unit)
        // PlatformPickerAction collects the events, so any ShowToast or ShowPlatformDialog the
        // view model emits is handled here.
        collectWhenResumed(viewModel.events, PlatformPickerAction(this))
    }

    /** The back button leaves the screen. */
    override fun onRetry() {
        viewModel.router.exit()
    }
}
