package app.carselection

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCarSelectionBinding
import app.list.BaseListFragment
import app.list.ListItem
import app.settings.items.CarItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import settings.items.createTertiaryEntry

@AndroidEntryPoint(BaseListFragment::class)
class SettingsFragment : Hilt_SettingsFragment() {
    /**
     * Assigned in onCreate. Until then it is null and permission requests do nothing.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    val viewModel by viewModels<CarSelectionViewModel>()
    private val titleText: String by lazy { getString(R.string.settings_style) }

    override fun getTitle(): String = titleText

    /**
     * Every read builds new delegates: the cars (a click stores the car as the style) and the
     * title row that leads to a custom car picture.
     */
    override fun getItems(): List<AdapterDelegate<out List<Any>>> =
        listOf(
            adapterDelegateViewBinding<CarItem, ListItem, ItemCarSelectionBinding>(
                { inflater, parent -> ItemCarSelectionBinding.inflate(inflater, parent, false) }
            ) {
                val handler = SettingsItemHandler(this@SettingsFragment, 0)
                binding.root.setOnClickListener { handler(item) }
                bind {
                    binding.ivCar.setImageResource(item.imageRes)
                    binding.txtCarName.text = item.name
                    binding.txtCarName.setTextColor(item.accentColor)
                    binding.ivSelected.isVisible = item.isSelected
                }
            },
            createTertiaryEntry(SettingsItemHandler(this, 1))
        )

    /** The cars in columns; the title row spans the whole width. */
    override fun getLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(requireContext(), COLUMNS).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (adapterLazy.value.listState.currentList.getOrNull(position) is CarItem) 1 else COLUMNS
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result launcher must be registered before the fragment is started, which is why this
        // happens in onCreate rather than on demand. A grant is acted on at the next click.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { }
    }

    override fun onResume() {
        super.onResume()
        val currentViewModel = viewModel
        // Runs on every resume, including the return from the permission dialog.
        currentViewModel.viewModelScope.launch { CarListLoader(currentViewModel).load() }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the fragment is resumed.
        @Suppress("UNCHECKED_CAST")
        collectWhenResumed(viewModel.uiItems, ItemListLambda(this, null) as suspend (SettingsStyleScreenState) -> Unit)
        // receiveAsFlow hands each event to a single collector, so every event is handled once.
        @Suppress("UNCHECKED_CAST")
        collectWhenResumed(viewModel.eventChannel.receiveAsFlow(), PermissionResultLambda(this, null) as suspend (RequestStoragePermissions) -> Unit)
    }

    /** The back button leaves the screen. */
    override fun onRetry() {
        viewModel.router.exit()
    }

    private companion object {
        const val COLUMNS = 3
    }
}
