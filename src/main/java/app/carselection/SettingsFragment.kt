package app.carselection

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.adapter.ListEncoderEntry
import app.callbacks.FragmentCallback
import app.converters.DefaultConverter
import app.converters.RegionConfig
import app.database2.SupportUtils
import app.databinding.FragmentSettingNewBinding
import app.auth.compose.DispatchLambda
import scope.ImageLoader
import app.list.BindingFragment
import app.ui.bindings.SettingsViewDispatcher
import app.ui.helpers.UiHelpers
import app.widget.LayoutHandle
import javax.inject.Provider
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R

class SettingsFragment : HiltBaseFragment<FragmentSettingNewBinding>() {
    /**
     * Assigned in onCreate. Until then it is null and permission requests do nothing.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    lateinit var imageLoader: Provider<ImageLoader>

    val viewModel by viewModels<CarSelectionViewModel>()
    override val title: String by lazy { getString(R.string.setting) }

    /**
     * Every read builds a new list and takes a new loader from the provider.
     */
    override val items: List<Any>
        get() {
            val provider = imageLoader
            val loader = provider.get() as ImageLoader

            return listOf(
                ListEncoderEntry(
                    SettingsViewDispatcher(0.toByte(), 13),
                    DefaultConverter(3),
                    DispatchLambda(13, loader, SettingsItemHandler(this, 0)),
                    RegionConfig
                ),
                SupportUtils.createTertiaryEntry(SettingsItemHandler(this, 1))
            )
        }

    override val layoutManager: LayoutHandle
        get() = UiHelpers.bind(binding.list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result launcher must be registered before the fragment is started, which is why this
        // happens in onCreate rather than on demand.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            FragmentCallback(this, 17)
        )
    }

    override fun onResume() {
        super.onResume()
        val currentViewModel = viewModel
        // Runs on every resume, including the return from the permission dialog.
        currentViewModel.viewModelScope.launch(block = ResumeLambda(currentViewModel, null))
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the fragment is resumed.
        BindingFragment.collectWhenResumed(
            this,
            viewModel.uiStateFlow,
            SettingsStateLambda(this, null)
        )
        // receiveAsFlow hands each event to a single collector, so every event is handled once.
        BindingFragment.collectWhenResumed(
            this,
            viewModel.eventFlow.channel.receiveAsFlow(),
            PermissionResultLambda(this, null)
        )
    }

    override fun onRetry() {
        // A retry only repeats the storage permission check.
        viewModel.permissionsUtil.checkStoragePermissions()
    }
}
