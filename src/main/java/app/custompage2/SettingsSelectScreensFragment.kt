/*
 * Shows the screen-selection list, where rows are toggled, deleted or dragged, and places an
 * add-page button on the title row. Row callbacks go through SettingsActionHandler kinds and the
 * add button through ClickDispatcher kind 6. The view model's state flow drives the list, and its
 * message channel drives one-off effects through ShowEffectCollector. Both back press and the
 * title row's back button go through closeScreen, which saves before exiting.
 */
package app.custompage2

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListFragment
import app.list.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.databinding.ItemCustomPageBinding
import settings.items.CustomPageUiItem
import screens.ClickDispatcher

@AndroidEntryPoint(BaseListFragment::class)
class SettingsSelectScreensFragment : Hilt_SettingsSelectScreensFragment() {

    private val screenTitle by lazy { getResources().getString(R.string.title_select_screens) }
    val viewModel: SettingsSelectScreensViewModel by viewModels()

    /** The view model under the name ClickDispatcher kind 6 calls (ClickDispatcher.kt:109). */
    fun viewModel(): SettingsSelectScreensViewModel = viewModel

    /**
     * Lazy so one helper is shared by onViewCreated, which attaches it to the list, and startDrag.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(ItemTouchHelperCallback(this)) }

    override fun getItems(): List<AdapterDelegate<out List<Any>>> {
        // Both row types share drag kind 0, but checkable rows toggle through kind 1 and custom
        // pages through kind 3.
        val onCustomPageToggle = SettingsActionHandler(this, 3)
        val onCustomPageDelete = SettingsActionHandler(this, 4)
        val onDragStart = SettingsActionHandler(this, 0)
        @Suppress("UNCHECKED_CAST")
        return listOf(
            checkableScreenAdapterDelegate(SettingsActionHandler(this, 1), onDragStart),
            adapterDelegateViewBinding<CustomPageUiItem, ListItem, ItemCustomPageBinding>(
                { inflater, parent -> ItemCustomPageBinding.inflate(inflater, parent, false) }
            ) {
                bindCustomPage(onCustomPageDelete, onDragStart, onCustomPageToggle)
            },
        ) as List<AdapterDelegate<out List<Any>>>
    }

    override fun getItemAnimator(): RecyclerView.ItemAnimator {
        return DefaultItemAnimator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle so the callback goes away with the view; while enabled it
        // takes over back navigation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { closeScreen() }
        val b = binding
        itemTouchHelper.attachToRecyclerView(b.recyclerView)
        val root = b.root
        // Inflated against root for layout params but not attached, so addView adds it once.
        val fab = layoutInflater.inflate(R.layout.view_add_custom_page_button, root, false)
        root.addView(fab)
        fab.setOnClickListener(ClickDispatcher(this, 6))
        val set = ConstraintSet()
        set.clone(root)
        // ConstraintSet TOP and BOTTOM (3, 4) against the back button center the add button
        // vertically on the title row.
        set.connect(fab.id, 3, b.backButton.id, 3)
        set.connect(fab.id, 4, b.backButton.id, 4)
        // END (7) to the parent (0) with a 12dp margin: at density 2.0 that is 24 pixels.
        set.connect(fab.id, 7, 0, 7, (12 * resources.displayMetrics.density).toInt())
        // The title now ends at the add button instead of the parent's end.
        set.clear(b.titleText.id, 7)
        set.connect(b.titleText.id, 7, fab.id, 6)
        set.applyTo(root)
        val effects = ShowEffectCollector(this)
        collectWhenResumed(viewModel.screenState) { showItems(it.items) }
        // receiveAsFlow hands each channel message to a single collector, so each effect is shown
        // once.
        collectWhenResumed(viewModel.messageEvent.receiveAsFlow()) { effects.collect(it) }
    }

    /** The back button of the title row. */
    override fun onRetry() = closeScreen()

    fun closeScreen() {
        // The view model's scope lets saving and exiting finish even if the fragment's view is
        // destroyed first.
        viewModel.viewModelScope.launch { viewModel.runCheckChangesAndTrackAnalytics() }
    }

    override fun getTitle(): String = screenTitle

    fun startDrag(position: Int) {
        // Nothing happens when the position has no bound holder, such as a row scrolled out of
        // view.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position) ?: return
        itemTouchHelper.startDrag(holder)
    }
}
